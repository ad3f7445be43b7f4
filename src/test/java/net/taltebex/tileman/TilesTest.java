package net.taltebex.tileman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class TilesTest {
	@Test
	void arrivingThroughAPortalAddsItsTilesAndBorder() throws Exception {
		Game game = new Game("join Steve", "portal Steve the_nether 5.5 70 5.5 x");
		// Along x: the two portal tiles with a border along z.
		assertEquals(List.of("(5, 5)", "(6, 5)", "(5, 6)", "(5, 4)", "(6, 6)", "(6, 4)"), game.map().tiles_nether);
		game.play("portal Steve overworld 20.5 64 7.5 z");
		// Along z: a border along x; the overworld list takes them, the nether's is left alone.
		assertEquals(List.of("(20, 7)", "(20, 8)", "(21, 7)", "(19, 7)", "(21, 8)", "(19, 8)"), game.map().tiles_overworld);
		assertEquals(6, game.map().tiles_nether.size());
		// Coming back through the same portal adds nothing twice.
		game.play("portal Steve the_nether 5.5 70 5.5 x");
		assertEquals(6, game.map().tiles_nether.size());
	}

	@Test
	void portalPauseHoldsTheTileCheckForTwoTicks() throws Exception {
		Game game = new Game("join Steve", "Steve /tileman start confirm", "tick", "portal Steve the_nether 5.5 70 5.5 x", "move Steve 9.5 70 5.5");
		assertEquals(2, game.vars("Steve").portal_pause);
		game.play("tick 2");
		assertEquals(9.5, game.host.player("Steve").method_23317());
		game.play("tick");
		assertTrue(game.host.player("Steve").method_23317() < 9.5);
		// With two players in a level, a pause counts down once a tick and holds back no one else,
		// who is pushed back once.
		game = new Game("join Steve", "join Alex", "Steve /tileman start confirm", "tick");
		game.vars("Steve").portal_pause = 2;
		game.play("move Alex 9.5 64 0.5", "tick");
		assertEquals(1, game.vars("Steve").portal_pause);
		assertEquals(9.5 - 9 * 0.128, game.host.player("Alex").method_23317(), 1e-9);
	}

	@Test
	void drawsEachNearbyTileOfItsOwnDimensionInThePlayersColour() throws Exception {
		Game game = new Game("join Steve", "Steve /tileman options spawnGridSize 1", "Steve /tileman start confirm");
		game.map().tiles_overworld.add("(28, 0)");
		game.map().tiles_overworld.add("(29, 0)");
		game.map().tiles_nether.add("(1, 1)");
		game.map().markSyncDirty();
		assertEquals(List.of("[quad] 0 64.13 0 1 1 0 1 1 0.5", "[quad] 28 64.13 0 29 1 0 1 1 0.5"), game.play("tick", "render"));
		assertEquals(List.of("[quad] 0 64.13 0 1 1 1 0.5 0 1", "[quad] 28 64.13 0 29 1 1 0.5 0 1"), game.play("Steve /tileman colour 1 0.5 0 1", "tick", "render"));
		// In the nether only the nether's tiles are drawn: the one added above, as arriving with no
		// portal block adds none.
		assertEquals(List.of("[quad] 1 64.13 1 2 2 1 0.5 0 1"),
				game.play("portal Steve the_nether 0.5 64 0.5 none", "tick", "render").stream().filter(line -> line.startsWith("[quad]")).toList());
	}
}
