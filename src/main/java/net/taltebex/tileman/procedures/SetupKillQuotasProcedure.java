/*
 * Sets the kill quota from the command's "double" argument, but only before the gamemode has
 * started; once it has, GamemodeLockedProcedure runs and nothing is stored. A value of zero or
 * below turns per-kill tiles off and leaves the stored quota as it was, while a positive value
 * turns them on and stores that value.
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

public class SetupKillQuotasProcedure {

	public static boolean eventResult = true;

	public static void execute(class_1936 world, CommandContext<class_2168> arguments, class_1297 entity) {
		// A null entity returns before the lock check, so not even the locked notice is produced.
		if (entity == null)
			return;
		if ((TilemanModVariables.MapVariables.get(world).gamemode_started) == true) {
			GamemodeLockedProcedure.execute(world);
		} else if ((DoubleArgumentType.getDouble(arguments, "double")) <= 0) {
			TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill = false;
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
				_player.method_7353(class_2561.method_43470(("Kills per Quota \u00A7bDisabled.")), false);
		} else {
			TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill = true;
			// The argument is read again here and stored as given, so 2.5 is kept as 2.5 with no
			// rounding.
			TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quota = DoubleArgumentType.getDouble(arguments, "double");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
				_player.method_7353(class_2561.method_43470(("Kills per Quota # set to \u00A7b" + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quota)), false);
		}
	}
}
