/*
 * Counts world ticks in the shared timer_vis, resetting it to 0 when it reaches 20, so after each
 * call it holds a value from 1 to 19 or 0. Only the reset is flagged for sync. The in-between
 * increments are not.
 */
package net.taltebex.tileman.procedures;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_1936;

public class JankyRefreshProcedure {
	public static boolean eventResult = true;
	{
		ServerTickEvents.END_WORLD_TICK.register((level) -> execute(level));
	}

	public static void execute(class_1936 world) {
		TilemanModVariables.MapVariables.get(world).timer_vis = TilemanModVariables.MapVariables.get(world).timer_vis + 1;
		if (TilemanModVariables.MapVariables.get(world).timer_vis >= 20) {
			TilemanModVariables.MapVariables.get(world).timer_vis = 0;
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
		}
	}
}
