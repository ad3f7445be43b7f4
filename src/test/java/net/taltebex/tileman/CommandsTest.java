/*
 * Plays a fresh game per test through typed actions and checks both the printed lines and the
 * stored world and player variables for each /tileman command. The commands covered are help,
 * options before and after the start, start confirm, check, toggleHUD, stuck, the unlock key, kill
 * quotas and debug. Each Game holds its own world, so tests share no state. Variables are read
 * straight from the map or player after the actions have run.
 */
package net.taltebex.tileman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.taltebex.tileman.network.TilemanModVariables.MapVariables;
import net.minecraft.class_243;
import net.minecraft.class_3222;

class CommandsTest {
	/**
	 * The two broadcasts printed whenever an option is set, or start confirm is run again, after
	 * the game has started.
	 */
	private static final List<String> LOCKED = List.of("[broadcast] Tileman already started.", "[broadcast] Tileman settings can't be changed mid-game. Make a new world to choose different settings.");

	// The tiles of a size x size square centred on (x, z), as the grids store them.
	private static Set<String> grid(int x, int z, int size) {
		Set<String> tiles = new HashSet<>();
		// Integer division gives the offsets: size 5 runs from -2 to 2, size 3 from -1 to 1, and
		// size 1 gives only 0. The set therefore holds size*size tiles for the odd sizes used
		// here.
		for (int dx = -size / 2; dx <= size / 2; dx++)
			for (int dz = -size / 2; dz <= size / 2; dz++)
				tiles.add("(" + (x + dx) + ", " + (z + dz) + ")");
		return tiles;
	}

	/**
	 * killQuota sets both the per-kill flag and the quota, and killQuotaIncreaseAfter sets both
	 * the increase flag and its count. That is how eight commands fill these ten fields, in this
	 * order.
	 */
	private static List<Object> options(MapVariables map) {
		return List.of(map.gamemode_spawn_grid_size_squared, map.gamemode_end_grid_size_squared, map.gamemode_free_tiles_amount, map.gamemode_allow_unstuck, map.gamemode_tile_per_kill, map.gamemode_tile_per_kill_quota,
				map.gamemode_tile_per_kill_tilesgiven, map.gamemode_tile_per_kill_quotas_can_increase, map.gamemode_tile_per_kill_increase_every_x_quota, map.gamemode_tile_per_kill_quota_increase_amount);
	}

	@Test
	void helpListsTheCommandsAndOptions() throws Exception {
		Game game = new Game("join Steve");
		List<String> help = List.of("[chat Steve] ~~~ TILEMAN ~~~", "", "[chat Steve] Available commands:", "", "[chat Steve] /tileman colour (R G B A) - Set tile colour for each channel. Min 0.0, Max 1.0",
				"[chat Steve] /tileman check - Prints to chat the number of tiles that you've gained or spent.", "[chat Steve] /tileman help - Get information about specific commands or options.",
				"[chat Steve] /tileman options - Customize Tileman before starting. Use the command on its own for more info.", "[chat Steve] /tileman start - Begin Tileman with the options set in /tileman options.",
				"[chat Steve] /tileman stuck - Warp to Overworld, reset saved coordinates to your spawn/bed, and TP to your spawn/bed.", "[chat Steve] /tileman toggleHUD - Enable/disable the on-screen info display.");
		// Both forms print the same eleven lines. The empty strings come from the line breaks that
		// end the heading and the "Available commands:" text.
		assertEquals(help, game.play("Steve /tileman"));
		assertEquals(help, game.play("Steve /tileman help"));
		List<String> options = game.play("Steve /tileman options");
		assertEquals(List.of("[chat Steve] ~~~ TILEMAN OPTIONS ~~~", "", "[chat Steve] Options can only be changed before '/tileman start confirm':", ""), options.subList(0, 4));
		List<String> names = List.of("spawnGridSize", "endGridSize", "freeTiles", "allowUnstuck", "killQuota", "killReward", "killQuotaIncreaseAfter", "killQuotaIncreaseAmount");
		// Four heading lines plus eight option lines. Each option line is matched only up to the
		// opening bracket of its argument.
		assertEquals(12, options.size());
		for (int i = 0; i < names.size(); i++)
			assertTrue(options.get(4 + i).startsWith("[chat Steve] /tileman options " + names.get(i) + " ("), options.get(4 + i));
	}

	@Test
	void optionsAreSetBeforeTheStartAndLockedAfter() throws Exception {
		Game game = new Game("join Steve");
		assertEquals(List.of("[chat Steve] Spawn Grid size set to §b5§ax§b5", "[chat Steve] End Grid size set to §b3§ax§b3", "[chat Steve] Free Starter Tiles set to §b4.0", "[chat Steve] Allow '/tileman stuck' set to §bfalse",
				"[chat Steve] Kills per Quota # set to §b3.0", "[chat Steve] Kill Quota Tile Reward Amount set to §b2.0", "[chat Steve] Kill Quotas Increase After # of Quotas set to §b2.0", "[chat Steve] Kill Quota Increase by # Kills set to §b2.5"),
				game.play("Steve /tileman options spawnGridSize 5", "Steve /tileman options endGridSize 3", "Steve /tileman options freeTiles 4", "Steve /tileman options allowUnstuck false", "Steve /tileman options killQuota 3",
						"Steve /tileman options killReward 2", "Steve /tileman options killQuotaIncreaseAfter 2", "Steve /tileman options killQuotaIncreaseAmount 2.5"));
		// Grid sizes come back as 5.0 and 3.0 because their argument is parsed as a double.
		// killQuota 3 also set the per-kill flag true, and killQuotaIncreaseAfter 2 set the
		// increase flag.
		assertEquals(List.of(5.0, 3.0, 4.0, false, true, 3.0, 2.0, true, 2.0, 2.5), options(game.map()));
		// The special values: a quota of 0 or less and an increase after less than 1 only clear their flags; an amount of 0 or less stores 1.
		assertEquals(List.of("[chat Steve] Kills per Quota §bDisabled.", "[chat Steve] Kill Quotas Can Increase §bDisabled.", "[chat Steve] §dKill Quota Increase Amount must be greater than 0.0 (even 0.001 is fine).§f"),
				game.play("Steve /tileman options killQuota 0", "Steve /tileman options killQuotaIncreaseAfter 0.5", "Steve /tileman options killQuotaIncreaseAmount -3"));
		// Against the list above, both flags turned false while quota 3.0 and increase-after 2.0
		// kept their numbers, and the amount went from 2.5 to 1.0.
		List<Object> set = List.of(5.0, 3.0, 4.0, false, false, 3.0, 2.0, false, 2.0, 1.0);
		assertEquals(set, options(game.map()));
		// Parse errors go to the player and stop before any procedure runs, so the map stays
		// exactly as it was.
		assertEquals(List.of("[error Steve] Expected double: x", "[error Steve] Expected boolean: maybe"), game.play("Steve /tileman options spawnGridSize x", "Steve /tileman options allowUnstuck maybe"));
		assertEquals(set, options(game.map()));
		game.play("Steve /tileman start confirm");
		// After the start, each of the eight options prints the locked broadcasts even with a new
		// value, and all ten fields stay as they were.
		for (String option : List.of("spawnGridSize 1", "endGridSize 5", "freeTiles 9", "allowUnstuck true", "killQuota 7", "killReward 7", "killQuotaIncreaseAfter 7", "killQuotaIncreaseAmount 7"))
			assertEquals(LOCKED, game.play("Steve /tileman options " + option), option);
		assertEquals(set, options(game.map()));
	}

	@Test
	void startConfirmSetsUpTheRun() throws Exception {
		// Steve and Alex join far apart, so the checks below can show that both are moved to one
		// spawn point.
		Game game = new Game("join Steve 10.5 64 -3.5", "join Alex 40.5 64 40.5", "Steve /tileman options spawnGridSize 5", "Steve /tileman options endGridSize 3", "Steve /tileman options freeTiles 4");
		assertEquals(List.of("[chat Steve] Make sure your settings have been chosen in '/tileman options', then do '/tileman start confirm'.", "[chat Steve] Your Tileman settings will be LOCKED IN once confirmed.",
				"[chat Steve] On confirm, you will be warped to your starting grid at spawn."), game.play("Steve /tileman start"));
		assertFalse(game.map().gamemode_started);
		class_3222 steve = game.host.player("Steve");
		// Health 5, food 3, a dirt stack and 2 available tiles are set here so the start's effect
		// on each can be seen.
		steve.method_6033(5);
		steve.method_7344().method_7580(3);
		steve.method_31548().stacks.add("dirt");
		game.map().tiles_available = 2;
		// Steve walks to 30.5 before confirming. The broadcast lists the options, with the unset
		// ones at their defaults, such as a kill quota of 1.0 and a reward of 1.0.
		assertEquals("[time] Set the time to 0\n[broadcast] Tileman Started with Options:\n[broadcast]  §a\nSpawn Grid Size: 5x5\nEnd Grid Size: 3x3\nFree Tiles: 4.0\nAllow UnStuck: true\nTiles per Kill: true\nKill Quota #: 1.0\n"
				+ "Quota # Tiles Given: 1.0\nKill Quotas Increase: false\nKill Quota Increase Every # of Quotas: 0.0\nWIP, placeholder - \nfalse\n128.0\n1.0\nfalse\n0.0\n0.0 §f\n[broadcast] Good luck. Godspeed.",
				String.join("\n", game.play("move Steve 30.5 64 30.5", "Steve /tileman start confirm")));
		// Both players end at the centre of the spawn block, 10.5 64.5 -3.5. They are in survival
		// with full health and food, an empty inventory and on the tileman team, whatever they had
		// before.
		assertEquals(List.of("[status Steve] overworld 10.5 64.5 -3.5 survival health 20 food 20 items 0 team tileman", "[status Alex] overworld 10.5 64.5 -3.5 survival health 20 food 20 items 0 team tileman"),
				game.play("status Steve", "status Alex"));
		// Every rule that the first join turned off is back on, with random ticks at 3, snow at 1
		// and a spawn radius of 0.
		assertEquals(List.of("[rules] spawn 10 64 -4", "[rule] doDaylightCycle true", "[rule] doFireTick true", "[rule] doInsomnia true", "[rule] doMobSpawning true", "[rule] doPatrolSpawning true", "[rule] doTraderSpawning true",
				"[rule] doVinesSpread true", "[rule] doWardenSpawning true", "[rule] doWeatherCycle true", "[rule] drowningDamage true", "[rule] fallDamage true", "[rule] fireDamage true", "[rule] freezeDamage true",
				"[rule] mobGriefing true", "[rule] randomTickSpeed 3", "[rule] snowAccumulationHeight 1", "[rule] spawnRadius 0"), game.play("rules"));
		// Six is the 2 tiles set above plus the 4 free tiles, so the start adds free tiles to the
		// count rather than replacing it.
		assertEquals(6, game.map().tiles_available);
		// The overworld grid is centred on the spawn block (10, -4) and the End grid on (100, 0).
		assertEquals(grid(10, -4, 5), new HashSet<>(game.map().tiles_overworld));
		assertEquals(grid(100, 0, 3), new HashSet<>(game.map().tiles_end));
		// The list sizes equal the set sizes, 25 = 5x5 and 9 = 3x3, so no tile is stored twice.
		assertEquals(List.of(25, 9), List.of(game.map().tiles_overworld.size(), game.map().tiles_end.size()));
		// A second confirm is refused and grants nothing.
		assertEquals(LOCKED, game.play("Steve /tileman start confirm"));
		assertEquals(6, game.map().tiles_available);
		assertEquals(List.of(25, 9), List.of(game.map().tiles_overworld.size(), game.map().tiles_end.size()));
		// The other grid sizes.
		for (int[] sizes : new int[][] {{1, 5}, {3, 1}}) {
			// Each pair runs a fresh game, covering spawn sizes 1 and 3 and End sizes 5 and 1.
			Game other = new Game("join Steve 10.5 64 -3.5", "Steve /tileman options spawnGridSize " + sizes[0], "Steve /tileman options endGridSize " + sizes[1], "Steve /tileman start confirm");
			assertEquals(grid(10, -4, sizes[0]), new HashSet<>(other.map().tiles_overworld));
			assertEquals(grid(100, 0, sizes[1]), new HashSet<>(other.map().tiles_end));
			assertEquals(List.of(sizes[0] * sizes[0], sizes[1] * sizes[1]), List.of(other.map().tiles_overworld.size(), other.map().tiles_end.size()));
		}
	}

	@Test
	void checkPrintsTheCounts() throws Exception {
		// With quota 3 and reward 2, counter 1 gives the line "Kills: 1.0 / 3.0 for 2.0 tiles".
		Game game = new Game("join Steve", "Steve /tileman options killQuota 3", "Steve /tileman options killReward 2");
		MapVariables map = game.map();
		map.gamemode_tile_per_kill_counter = 1;
		map.gamemode_tile_per_kill_x_quotas_hit = 1;
		map.tiles_available = 4;
		map.tiles_spent = 7;
		// While quotas cannot increase there is no quota line. The four lines are the kills, 4
		// available, 7 spent, and unlock mode, which is off by default.
		List<String> counts = List.of("[chat Steve] Kills: 1.0 / 3.0 for 2.0 tiles.", "[chat Steve] Tiles Available: 4.0", "[chat Steve] Tiles Spent: 7.0", "[chat Steve] Unlock Mode: §dDISABLED");
		assertEquals(counts, game.play("Steve /tileman check"));
		// The quota line shows only when quotas can increase.
		game.play("Steve /tileman options killQuotaIncreaseAfter 2", "Steve /tileman options killQuotaIncreaseAmount 2.5");
		List<String> shown = game.play("Steve /tileman check");
		assertEquals("[chat Steve] Quotas: 1.0 / 2.0 to increase quota by 2.5 kills.", shown.get(0));
		assertEquals(counts, shown.subList(1, shown.size()));
	}

	@Test
	void toggleHudShowsTheCountsEverySixthTick() throws Exception {
		// Five ticks have passed. One more tick after turning the HUD on shows the line, so the
		// refresh falls on the sixth tick.
		Game game = new Game("join Steve", "Steve /tileman options killQuotaIncreaseAfter 2", "tick 5");
		game.map().tiles_available = 3;
		game.map().tiles_spent = 12;
		// Tiles available prints as 3.0 but tiles used as 12. The Quotas Hit and Next Quota parts
		// appear because killQuotaIncreaseAfter 2 let quotas increase.
		assertEquals(List.of("[actionbar Steve] §fTiles: §a3.0 §fUsed: §a12 §fUnlock: §dDISABLED §f  Kills: §a0.0 / 1.0 §f  Quotas Hit: §a0.0 / 2.0  §fNext Quota: §a2.0"), game.play("Steve /tileman toggleHUD", "tick"));
		// Eleven more ticks cover ticks 7 to 17, which contain just one sixth-tick refresh, at
		// tick 12.
		assertEquals(1, game.play("tick 11").stream().filter(line -> line.startsWith("[actionbar Steve]")).count());
		// With the HUD toggled off again, twelve ticks print nothing.
		assertEquals(List.of(), game.play("Steve /tileman toggleHUD", "tick 12"));
		// Whoever's tick reaches the refresh, each player with the HUD on gets their own line.
		game = new Game("join Steve", "join Alex", "Alex /tileman toggleHUD");
		// A timer of 5 puts the very next tick on the refresh. Only Alex gets a line, and it has
		// no quota parts because quotas cannot increase in this game.
		game.map().timer_hud = 5;
		assertEquals(List.of("[actionbar Alex] §fTiles: §a0.0 §fUsed: §a0 §fUnlock: §dDISABLED §f  Kills: §a0.0 / 1.0"), game.play("tick"));
	}

	@Test
	void stuckReturnsToSpawnUnlessDisabled() throws Exception {
		// Steve is sent to the nether first, and his saved coordinates are set away from spawn so
		// the reset can be seen.
		Game game = new Game("join Steve 10.5 64 -3.5", "portal Steve the_nether 5.5 70 5.5 none");
		game.vars("Steve").player_coords_prev = new class_243(1, 2, 3);
		game.vars("Steve").player_coords_current = new class_243(1, 2, 3);
		// Stuck lands him on the spawn block 10 64 -4 exactly, not its centre. It works before the
		// start, while he is still in adventure mode.
		assertEquals(List.of("[status Steve] overworld 10 64 -4 adventure health 20 food 20 items 0 team none"), game.play("Steve /tileman stuck", "status Steve"));
		assertEquals(new class_243(10, 64, -4), game.vars("Steve").player_coords_prev);
		assertEquals(new class_243(10, 64, -4), game.vars("Steve").player_coords_current);
		// With allowUnstuck false, the command only prints the refusal and Steve stays in the
		// nether.
		Game off = new Game("join Steve 10.5 64 -3.5", "Steve /tileman options allowUnstuck false", "portal Steve the_nether 5.5 70 5.5 none");
		assertEquals(List.of("[chat Steve] UnStuck is disabled on this run.", "[status Steve] the_nether 5.5 70 5.5 adventure health 20 food 20 items 0 team none"), off.play("Steve /tileman stuck", "status Steve"));
	}

	@Test
	void unlockKeySpendsTilesOnNewGround() throws Exception {
		// Spawn grid 1 and one free tile leave only (0, 0) owned, with a single tile to spend.
		Game game = new Game("join Steve", "Steve /tileman options spawnGridSize 1", "Steve /tileman options freeTiles 1", "Steve /tileman start confirm", "tick");
		// Unlock mode off: a new tile is not bought and the player is pushed back.
		game.play("move Steve 1.5 64.5 0.5", "tick");
		// Only the direction is checked: x ends below 1.5, back toward the owned tile, and the
		// owned list keeps one entry.
		assertTrue(game.host.player("Steve").method_23317() < 1.5);
		assertEquals(List.of("(0, 0)"), game.map().tiles_overworld);
		// Back on the owned tile, a key press and a tick turn unlock mode on and store the
		// coloured ENABLED text.
		assertEquals(List.of("[chat Steve] §aTile Unlock ENABLED"), game.play("move Steve 0.5 64.5 0.5", "key key.tileman.tile_unlock", "tick"));
		assertEquals("§aENABLED", game.vars("Steve").tile_unlock_text);
		// With unlock on, stepping onto (1, 0) plays a note block sound at his position and
		// appends the tile after (0, 0). One tile moves from available to spent.
		assertEquals(List.of("[sound] minecraft:block.note_block.bit ui @a 1.5 64.5 0.5 0.69 2 0.25"), game.play("move Steve 1.5 64.5 0.5", "tick"));
		assertEquals(List.of("(0, 0)", "(1, 0)"), game.map().tiles_overworld);
		assertEquals(List.of(0.0, 1.0), List.of(game.map().tiles_available, game.map().tiles_spent));
		// No tiles left: the next new tile pushes back.
		game.play("tick", "move Steve 2.5 64.5 0.5", "tick");
		// As before, only the direction is checked: x ends below 2.5, and (2, 0) is not added.
		assertTrue(game.host.player("Steve").method_23317() < 2.5);
		assertEquals(List.of("(0, 0)", "(1, 0)"), game.map().tiles_overworld);
		// A second press turns unlock mode off again.
		assertEquals(List.of("[chat Steve] §dTile Unlock DISABLED"), game.play("key key.tileman.tile_unlock", "tick"));
		assertEquals("§dDISABLED", game.vars("Steve").tile_unlock_text);
	}

	// Counter, tiles available, quota and quotas hit.
	private static List<Double> kills(MapVariables map) {
		return List.of(map.gamemode_tile_per_kill_counter, map.tiles_available, map.gamemode_tile_per_kill_quota, map.gamemode_tile_per_kill_x_quotas_hit);
	}

	@Test
	void killsPayTilesByQuota() throws Exception {
		// Quota 2, reward 3, and the quota grows by 2 kills after every 2 quotas. The first kill
		// happens before the start.
		Game game = new Game("join Steve", "join Alex 5.5 64 5.5", "Steve /tileman options killQuota 2", "Steve /tileman options killReward 3", "Steve /tileman options killQuotaIncreaseAfter 2",
				"Steve /tileman options killQuotaIncreaseAmount 2", "kill Steve zombie");
		// A kill before the start counts nothing.
		assertEquals(List.of(0.0, 0.0, 2.0, 0.0), kills(game.map()));
		game.play("Steve /tileman start confirm", "kill Steve zombie");
		// After the start, the first kill raises the counter to 1 of 2.
		assertEquals(List.of(1.0, 0.0, 2.0, 0.0), kills(game.map()));
		game.play("kill Steve zombie");
		// The second kill reaches the quota of 2. The counter resets to 0, 3 tiles are paid and
		// one quota is hit.
		assertEquals(List.of(0.0, 3.0, 2.0, 1.0), kills(game.map()));
		game.play("kill Steve zombie", "kill Steve zombie");
		// Two more kills hit a second quota: 3 more tiles make 6, and reaching 2 quotas hit raises
		// the quota from 2 to 4 and resets quotas hit to 0.
		assertEquals(List.of(0.0, 6.0, 4.0, 0.0), kills(game.map()));
		// Killing a player, or dying to a mob, counts nothing.
		game.play("kill Steve Alex", "kill zombie Steve", "kill zombie Alex");
		assertEquals(List.of(0.0, 6.0, 4.0, 0.0), kills(game.map()));
		// With the quota disabled, kills count nothing.
		Game off = new Game("join Steve", "Steve /tileman options killQuota 0", "Steve /tileman start confirm", "kill Steve zombie");
		// The quota keeps its default of 1.0, but the cleared flag stops the counter from moving.
		assertEquals(List.of(0.0, 0.0, 1.0, 0.0), kills(off.map()));
	}

	@Test
	void debugAddsTiles() throws Exception {
		Game game = new Game("join Steve");
		// add gives 1 tile and addBig 256 more, for 257 in all, and both work before the start.
		assertEquals(List.of("[broadcast] Available: 1.0", "[broadcast] Available: 257.0"), game.play("Steve /tileman debug add", "Steve /tileman debug addBig"));
		assertEquals(257, game.map().tiles_available);
	}
}
