/*
 * Sets whether '/tileman stuck' is allowed from the command's "boolean" argument, refusing through
 * GamemodeLockedProcedure once the gamemode has started.
 */
package net.taltebex.tileman.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_2168;
import net.minecraft.class_2561;

public class SetupUnStuckProcedure {

	public static boolean eventResult = true;

	public static void execute(class_1936 world, CommandContext<class_2168> arguments, class_1297 entity) {
		// A null entity ends the call before anything else, including the locked check.
		if (entity == null)
			return;
		if ((TilemanModVariables.MapVariables.get(world).gamemode_started) == true) {
			GamemodeLockedProcedure.execute(world);
		} else {
			// The flag is overwritten with no comparison to its old value, then markSyncDirty is
			// called, as in the other setup procedures that write these map variables.
			TilemanModVariables.MapVariables.get(world).gamemode_allow_unstuck = BoolArgumentType.getBool(arguments, "boolean");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			// The confirmation goes only to a player source. The stored value is still changed
			// for any other non-null entity.
			if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
				_player.method_7353(class_2561.method_43470(("Allow '/tileman stuck' set to \u00A7b" + TilemanModVariables.MapVariables.get(world).gamemode_allow_unstuck)), false);
		}
	}
}
