/*
 * Copies the command's R, G, B and A values into the calling entity's attached player variables
 * and flags them for sync. A null entity changes nothing, and the values are stored exactly as
 * given, with no clamping here.
 */
package net.taltebex.tileman.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_1297;
import net.minecraft.class_2168;

public class ColourHandlerProcedure {
	public static boolean eventResult = true;

	public static void execute(CommandContext<class_2168> arguments, class_1297 entity) {
		if (entity == null)
			return;
		TilemanModVariables.PlayerVariables playerVars = entity.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
		playerVars.tile_colour_R = DoubleArgumentType.getDouble(arguments, "R");
		playerVars.tile_colour_G = DoubleArgumentType.getDouble(arguments, "G");
		playerVars.tile_colour_B = DoubleArgumentType.getDouble(arguments, "B");
		playerVars.tile_colour_A = DoubleArgumentType.getDouble(arguments, "A");
		playerVars.markSyncDirty();
	}
}
