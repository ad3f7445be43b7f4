/*
 * Appends end-grid tile keys to the shared tiles_end list, in a square centred on (100, 0) whose
 * size follows gamemode_end_grid_size_squared. Below 3 only the centre is added, from 3 a 3 by 3
 * block is added, and from 5 upward a 5 by 5 block. Each key is the string "(a, b)" built with
 * DecimalFormat("##"), which prints whole numbers as plain digits, so 100 and -1 give "(100, -1)".
 * Every add is followed by markSyncDirty. Nothing is removed or looked up first, so each call
 * appends its keys again.
 */
package net.taltebex.tileman.procedures;

import java.text.DecimalFormat;

import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_1936;

public class EndGridProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world) {
		// The centre key "(100, 0)" is added before the size is checked, so it is written for
		// every size value, including 0 or negative ones.
		TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(100) + ", " + new DecimalFormat("##").format(0) + ")");
		TilemanModVariables.MapVariables.get(world).markSyncDirty();
		// This step adds the eight neighbours of the centre, with the first coordinate from 99 to
		// 101 and the second from -1 to 1. Together with (100, 0) that makes nine keys.
		if (TilemanModVariables.MapVariables.get(world).gamemode_end_grid_size_squared >= 3) {
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(101) + ", " + new DecimalFormat("##").format(0) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(99) + ", " + new DecimalFormat("##").format(0) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(100) + ", " + new DecimalFormat("##").format(-1) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(101) + ", " + new DecimalFormat("##").format(-1) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(99) + ", " + new DecimalFormat("##").format(-1) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(100) + ", " + new DecimalFormat("##").format(1) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(101) + ", " + new DecimalFormat("##").format(1) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(99) + ", " + new DecimalFormat("##").format(1) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
		} else {
			// Returning here skips the size 5 check, which could not pass for a value below 3
			// anyway.
			return;
		}
		// This step adds the sixteen keys at distance 2 from the centre: the rows at -2 and 2
		// across 98 to 102, and the columns 98 and 102 across -1 to 1. With the earlier nine keys
		// that gives 25, a full 5 by 5 square. Sizes above 5 still stop here.
		if (TilemanModVariables.MapVariables.get(world).gamemode_end_grid_size_squared >= 5) {
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(101) + ", " + new DecimalFormat("##").format(-2) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(100) + ", " + new DecimalFormat("##").format(-2) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(99) + ", " + new DecimalFormat("##").format(-2) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(101) + ", " + new DecimalFormat("##").format(2) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(100) + ", " + new DecimalFormat("##").format(2) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(99) + ", " + new DecimalFormat("##").format(2) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(102) + ", " + new DecimalFormat("##").format(-2) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(98) + ", " + new DecimalFormat("##").format(-2) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(102) + ", " + new DecimalFormat("##").format(2) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(98) + ", " + new DecimalFormat("##").format(2) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			// These six keys fill the side columns 98 and 102 between the corner rows. The corners
			// themselves were added just above.
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(98) + ", " + new DecimalFormat("##").format(-1) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(98) + ", " + new DecimalFormat("##").format(0) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(98) + ", " + new DecimalFormat("##").format(1) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(102) + ", " + new DecimalFormat("##").format(-1) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(102) + ", " + new DecimalFormat("##").format(0) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
			TilemanModVariables.MapVariables.get(world).tiles_end.add("(" + new DecimalFormat("##").format(102) + ", " + new DecimalFormat("##").format(1) + ")");
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
		} else {
			return;
		}
	}
}
