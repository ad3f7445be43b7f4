/*
 * Checks what joining does before and after the start. The first join sets the world up once, and
 * each joining player's saved coordinates, game mode and team follow whether Tileman has started.
 */
package net.taltebex.tileman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_243;

class JoinTest {
	@Test
	void firstJoinSetsUpTheWorld() throws Exception {
		Game game = new Game();
		// The first join prints the options tip and leaves Steve where he joined, in adventure
		// mode with no team. It sets the spawn to his block (10, 64, -4) and turns every listed
		// rule off, with random ticks and snow at 0.
		List<String> shown = game.play("join Steve 10.5 64 -3.5", "status Steve", "rules");
		assertEquals(List.of("[chat Steve] TILEMAN: Use '/tileman options' to set up a Tileman game.", "[status Steve] overworld 10.5 64 -3.5 adventure health 20 food 20 items 0 team none",
				"[rules] spawn 10 64 -4", "[rule] doDaylightCycle false", "[rule] doFireTick false", "[rule] doInsomnia false", "[rule] doMobSpawning false", "[rule] doPatrolSpawning false",
				"[rule] doTraderSpawning false", "[rule] doVinesSpread false", "[rule] doWardenSpawning false", "[rule] doWeatherCycle false", "[rule] drowningDamage false", "[rule] fallDamage false",
				"[rule] fireDamage false", "[rule] freezeDamage false", "[rule] mobGriefing false", "[rule] randomTickSpeed 0", "[rule] snowAccumulationHeight 0"), shown);
		// His previous coordinates become the spawn block. Both first-time flags are cleared, and
		// the test then checks that a second join leaves the spawn line unchanged.
		assertEquals(new class_243(10, 64, -4), game.vars("Steve").player_coords_prev);
		assertFalse(game.vars("Steve").player_first_time);
		assertFalse(game.map().tileman_first_launch);
		// The world is set up once: a second player gets no tip and leaves the spawn where it is.
		assertEquals(List.of("[rules] spawn 10 64 -4"), game.play("join Alex 50.5 64 50.5", "rules").subList(0, 1));
	}

	@Test
	void laterJoinsFollowTheGame() throws Exception {
		// Steve joins without coordinates, which gives the spawn (0, 64, 0) that the assertions
		// below expect.
		Game game = new Game("join Steve", "join Alex 7.5 64 7.5");
		// Before the start, Alex keeps his join position and stays in adventure mode with no team.
		assertEquals(List.of("[status Alex] overworld 7.5 64 7.5 adventure health 20 food 20 items 0 team none"), game.play("status Alex"));
		// A first-time player's saved coordinates are reset to spawn; the flag then clears.
		assertEquals(new class_243(0, 64, 0), game.vars("Alex").player_coords_prev);
		assertFalse(game.vars("Alex").player_first_time);
		game.play("Steve /tileman start confirm");
		// Alex's coordinates are changed after the start, so the next join can be seen to leave
		// other players' saved coordinates alone.
		game.vars("Alex").player_coords_prev = new class_243(3, 64, 3);
		game.play("join Bob 20.5 64 20.5");
		// Bob's join resets only Bob's own saved coordinates, to the spawn block.
		assertEquals(new class_243(3, 64, 3), game.vars("Alex").player_coords_prev);
		assertEquals(new class_243(0, 64, 0), game.vars("Bob").player_coords_prev);
		// Once started, joining puts everyone in survival and on the tileman team.
		assertEquals(List.of("[status Bob] overworld 20.5 64 20.5 survival health 20 food 20 items 0 team tileman"), game.play("status Bob"));
		assertTrue(game.map().gamemode_started);
	}
}
