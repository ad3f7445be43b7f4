package net.taltebex.tileman.procedures;

import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_124;
import net.minecraft.class_1936;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public class DebugAddBigProcedure {
	public static boolean eventResult = true;

	/**
	 * Adds 256 to the shared tiles_available count and flags it for sync. The new total is only
	 * sent as a message when world is a server level.
	 */
	public static void execute(class_1936 world) {
		TilemanModVariables.MapVariables.get(world).tiles_available = TilemanModVariables.MapVariables.get(world).tiles_available + 256;
		TilemanModVariables.MapVariables.get(world).markSyncDirty();
		if (world instanceof class_3218 _level)
			_level.method_8503().method_3760().method_43514(class_2561.method_43470(("Available: " + TilemanModVariables.MapVariables.get(world).tiles_available)).method_27692(class_124.field_1067), false);
	}
}
