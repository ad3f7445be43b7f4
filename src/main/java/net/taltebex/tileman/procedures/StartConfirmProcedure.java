/*
 * Sends a player three chat lines about starting: where to choose options, that settings lock once
 * confirmed, and that confirming warps them to the starting grid at spawn. It reads and writes no
 * game state and only prints; the confirm step itself is a separate command.
 */
package net.taltebex.tileman.procedures;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

public class StartConfirmProcedure {

	public static boolean eventResult = true;

	/**
	 * A null entity returns at once, and a non-player entity passes this check but receives
	 * nothing.
	 */
	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		// Each message repeats the player and server-side check. An entity that is not a
		// player gets nothing.
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("Make sure your settings have been chosen in '/tileman options', then do '/tileman start confirm'.")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("Your Tileman settings will be LOCKED IN once confirmed.")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("On confirm, you will be warped to your starting grid at spawn.")), false);
	}
}
