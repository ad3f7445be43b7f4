/*
 * Sends ten chat messages to the calling player and reads or changes nothing. They are a heading,
 * the rule that options lock at '/tileman start confirm', then the eight option commands in the
 * same order as the command tree's options branch.
 */
package net.taltebex.tileman.procedures;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

/**
 * Prints the option commands, each with its argument and what it sets.
 */
public class TilemanOptionsReadoutProcedure {

	public static boolean eventResult = true;

	public static void execute(class_1297 entity) {
		// A non-player entity gets past this check, but every guard below fails for it, so it is
		// sent nothing.
		if (entity == null)
			return;
		// Each line repeats the same guard: the entity must be a player and its level's check must
		// return false. The false passed with each message puts it in chat, which the tests print
		// as [chat ...].
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("~~~ TILEMAN OPTIONS ~~~\n")), false);
		// Like the heading, this text ends in a line break, so chat shows an empty line after each
		// of them. Ten messages therefore make the twelve lines that CommandsTest counts.
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("Options can only be changed before '/tileman start confirm':\n")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("/tileman options spawnGridSize (integer) - Size of the starting tile grid at spawn: 1, 3 or 5.")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("/tileman options endGridSize (integer) - Size of the tile grid around the End platform: 1, 3 or 5.")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("/tileman options freeTiles (integer) - Tiles given to spend at the start.")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("/tileman options allowUnstuck (true/false) - Allow '/tileman stuck'.")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("/tileman options killQuota (number) - Kills needed for each tile reward. 0 or less disables tiles per kill.")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("/tileman options killReward (number) - Tiles given each time the kill quota is reached.")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("/tileman options killQuotaIncreaseAfter (number) - Quotas to reach before the kill quota grows. Below 1 disables the increase.")), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("/tileman options killQuotaIncreaseAmount (number) - Kills added to the quota each time it grows. Must be above 0.")), false);
	}
}
