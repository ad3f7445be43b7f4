/*
 * Runs a new world in the HostConsole and feeds it newline-joined action lines. It collects what
 * the console prints, so each call returns only its own output, split into lines. It can also read
 * the mod's map variables from the server's level or from the level held by the class_310
 * instance, and a player's variables by name.
 */
package net.taltebex.tileman;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import host.HostConsole;
import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_310;
import net.minecraft.class_3222;

/**
 * A new world in the stand-in host console, played by typed actions; each play gives back what was
 * printed.
 */
public class Game {
	/**
	 * Filled by the host through an autoflushing UTF-8 stream, and cleared at the start of each
	 * play.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	public final HostConsole host;

	public Game(String... actions) throws IOException {
		// The host must exist before the opening actions run, since play sends them to it.
		host = new HostConsole(new PrintStream(printed, true, StandardCharsets.UTF_8));
		play(actions);
	}

	public List<String> play(String... actions) throws IOException {
		printed.reset();
		host.run(new StringReader(String.join("\n", actions)));
		return printed.toString(StandardCharsets.UTF_8).lines().toList();
	}

	public TilemanModVariables.MapVariables map() {
		return TilemanModVariables.MapVariables.get(host.server().method_30002());
	}

	public TilemanModVariables.MapVariables clientMap() {
		return TilemanModVariables.MapVariables.get(class_310.method_1551().field_1687);
	}

	public TilemanModVariables.PlayerVariables vars(String name) {
		class_3222 player = host.player(name);
		// getAttachedOrCreate attaches fresh default variables to a player that has none yet, so
		// the test always gets an object to read or change.
		return player.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
	}
}
