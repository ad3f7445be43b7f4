/*
 * Stores the command's "double" argument as the number of tiles granted per kill quota, unless the
 * gamemode has started, in which case GamemodeLockedProcedure runs instead. Unlike the quota
 * setup, any value is stored, including zero and negatives, and no enable flag is changed.
 */
package net.taltebex.tileman.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_2168;
import net.minecraft.class_2561;

public class SetupKillTileRewardProcedure {

	public static boolean eventResult = true;

	public static void execute(class_1936 world, CommandContext<class_2168> arguments, class_1297 entity) {
		// A null entity returns before the lock check, so even the locked notice is skipped.
		if (entity == null)
			return;
		if ((TilemanModVariables.MapVariables.get(world).gamemode_started) == true) {
			GamemodeLockedProcedure.execute(world);
		} else {
			// The value replaces the previous reward outright and is what the kill readout later
			// prints as "for N tiles".
			TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_tilesgiven = DoubleArgumentType.getDouble(arguments, "double");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			// The message is sent only when the entity is a player on the server side. Other
			// sources change the value silently.
			if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
				_player.method_7353(class_2561.method_43470(("Kill Quota Tile Reward Amount set to \u00A7b" + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_tilesgiven)), false);
		}
	}
}
