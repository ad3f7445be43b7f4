/*
 * Prints the '/tileman' command list to a player source, one chat message per line, in a fixed
 * order: a header, an intro line, then colour, check, help, options, start, stuck and toggleHUD.
 * It takes no world and reads no game state.
 */
package net.taltebex.tileman.procedures;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

public class TilemanReadoutProcedure {

	public static boolean eventResult = true;

	/**
	 * A null entity returns at once. Any other non-player entity passes through every check below
	 * and receives nothing.
	 */
	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		// The header and the 'Available commands:' line each carry a trailing newline inside their
		// own message, unlike the command lines that follow.
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("~~~ TILEMAN ~~~\n")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("Available commands:\n")), false);
		// The 0.0 to 1.0 channel range exists only as text here; this procedure checks no values.
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("/tileman colour (R G B A) - Set tile colour for each channel. Min 0.0, Max 1.0")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("/tileman check - Prints to chat the number of tiles that you've gained or spent.")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("/tileman help - Get information about specific commands or options.")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("/tileman options - Customize Tileman before starting. Use the command on its own for more info.")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("/tileman start - Begin Tileman with the options set in /tileman options.")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("/tileman stuck - Warp to Overworld, reset saved coordinates to your spawn/bed, and TP to your spawn/bed.")), false);
		// The order of these check-and-send pairs is the order players see. A new command needs
		// its own pair, since each message repeats the player and server-side check.
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("/tileman toggleHUD - Enable/disable the on-screen info display.")), false);
	}
}
