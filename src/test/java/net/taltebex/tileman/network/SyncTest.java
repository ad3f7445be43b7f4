/*
 * Drives a scripted Game to check three things: server map and player variables reach their
 * separate client copies; the refresh procedure marks the map for resending on a twenty-call
 * cycle; and tiles, counters, options and player variables survive a restart and a respawn. Each
 * test builds its state from command strings given to the Game constructor or to play. It then
 * reads the server side through map() and vars(), and the client side through clientMap() and the
 * local player's attachment.
 */
package net.taltebex.tileman.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.taltebex.tileman.Game;
import net.taltebex.tileman.procedures.JankyRefreshProcedure;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;

class SyncTest {
	/**
	 * Reads the player variables attached to the client's local player, which the assertions below
	 * compare with the values set on the server.
	 */
	private static TilemanModVariables.PlayerVariables clientVars() {
		return class_310.method_1551().field_1724.getAttached(TilemanModVariables.PLAYER_VARIABLES);
	}

	@Test
	void mapAndPlayerVariablesReachTheClient() throws Exception {
		Game game = new Game("join Steve", "Steve /tileman start confirm", "Steve /tileman colour 0.25 0.5 0.75 1", "Steve /tileman toggleHUD");
		// The client holds its own map object, so equal lists later mean the data was sent across
		// rather than shared.
		assertNotSame(game.map(), game.clientMap());
		game.play("Steve /tileman debug add", "tick");
		assertEquals(game.map().tiles_overworld, game.clientMap().tiles_overworld);
		assertEquals(1, game.clientMap().tiles_available);
		assertTrue(game.clientMap().gamemode_started);
		assertEquals(0.25, clientVars().tile_colour_R);
		assertEquals(0.75, clientVars().tile_colour_B);
		assertTrue(clientVars().hud);
		// Map data reaches players in every dimension, whichever level ticks first.
		game.play("join Alex", "portal Steve the_nether 5.5 70 5.5 x");
		game.map().tiles_end.add("(9, 9)");
		game.map().markSyncDirty();
		// Only the overworld's end-of-tick event is fired here, while Steve stands in the nether
		// by now.
		ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(game.host.server().method_30002());
		// The end list keeps its earlier entry ahead of the added one, so additions arrive in
		// order.
		assertEquals(List.of("(100, 0)", "(9, 9)"), game.clientMap().tiles_end);
	}

	@Test
	void jankyRefreshMarksTheMapForResendOnEveryTwentiethCall() throws Exception {
		Game game = new Game();
		class_3218 overworld = game.host.server().method_30002();
		// Nineteen calls leave the cycle one short: the timer climbs to 19 and the dirty flag
		// stays clear.
		for (int call = 1; call < 20; call++)
			JankyRefreshProcedure.execute(overworld);
		assertFalse(game.map()._syncDirty);
		assertEquals(19, game.map().timer_vis);
		// The twentieth call sets the flag and resets the timer to zero.
		JankyRefreshProcedure.execute(overworld);
		assertTrue(game.map()._syncDirty);
		assertEquals(0, game.map().timer_vis);
	}

	@Test
	void tilesCountersOptionsAndPlayerVariablesSurviveRestartAndRespawn() throws Exception {
		// Every value checked below is set before the final restart, so each assertion shows that
		// the value survived it.
		Game game = new Game("join Steve", "join Alex 3.5 64 3.5", "Steve /tileman options killQuota 4", "Steve /tileman options allowUnstuck false", "Steve /tileman start confirm", "kill Steve zombie",
				"portal Steve the_nether 5.5 70 5.5 x", "Steve /tileman colour 0.1 0.2 0.3 0.4", "key key.tileman.tile_unlock", "tick", "restart");
		TilemanModVariables.MapVariables map = game.map();
		assertEquals(List.of("(5, 5)", "(6, 5)", "(5, 6)", "(5, 4)", "(6, 6)", "(6, 4)"), map.tiles_nether);
		assertEquals(9, map.tiles_overworld.size());
		assertEquals(List.of("(100, 0)"), map.tiles_end);
		// One kill against a quota of 4 leaves the counter at 1.
		assertEquals(1, map.gamemode_tile_per_kill_counter);
		assertEquals(4, map.gamemode_tile_per_kill_quota);
		assertFalse(map.gamemode_allow_unstuck);
		assertTrue(map.gamemode_started);
		assertFalse(map.tileman_first_launch);
		assertEquals(List.of("[status Steve] the_nether 5.5 70 5.5 survival health 20 food 20 items 0 team tileman"), game.play("status Steve"));
		TilemanModVariables.PlayerVariables steve = game.vars("Steve");
		assertEquals(0.4, steve.tile_colour_A);
		assertTrue(steve.tile_unlock_mode);
		assertEquals("§aENABLED", steve.tile_unlock_text);
		assertFalse(steve.player_first_time);
		assertEquals(new class_243(0.5, 64.5, 0.5), game.vars("Alex").player_coords_current);
		// A respawned player is a new object with a field-for-field copy, and its new client gets it.
		game.play("respawn Steve");
		assertNotSame(steve, game.vars("Steve"));
		assertEquals(0.2, game.vars("Steve").tile_colour_G);
		assertTrue(game.vars("Steve").tile_unlock_mode);
		assertEquals(0.3, clientVars().tile_colour_B);
		assertEquals("§aENABLED", clientVars().tile_unlock_text);
	}
}
