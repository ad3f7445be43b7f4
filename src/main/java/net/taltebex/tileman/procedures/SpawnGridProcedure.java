/*
 * Adds a square of tile strings to tiles_overworld in the shared map variables, centred on the X
 * and Z of the world's spawn position. The centre is always added;
 * gamemode_spawn_grid_size_squared at 3 or more adds the eight tiles around it, and at 5 or more
 * also the sixteen around those. Each add has its own markSyncDirty call, so a 5x5 grid makes 25
 * adds and 25 calls. The spawn position is read again for every entry, and its height never enters
 * a string.
 */
package net.taltebex.tileman.procedures;

import java.text.DecimalFormat;

import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_1936;

public class SpawnGridProcedure {

	public static boolean eventResult = true;

	/**
	 * Each tile is stored as the text "(x, z)", built from the X and Z of the
	 * same position. The string format has to match wherever tiles_overworld entries are compared,
	 * or seeded tiles will not be recognised. DecimalFormat("##") prints whole numbers with no
	 * fraction or grouping. For example, floor 12 + 1 prints as "13", and floor -3 - 1 prints as
	 * "-4".
	 */
	public static void execute(class_1936 world) {
		// The centre tile goes in first, whatever the grid size. With spawn at X 12, Z -3 it
		// stores "(12, -3)". Nothing here checks whether a string is already present, so a
		// repeated call hands the same entries to add again.
		TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263())) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260())) + ")");
		// Every add in this method is followed by its own markSyncDirty, nine in all for a 3x3
		// grid.
		TilemanModVariables.MapVariables.get(world).markSyncDirty();
		// The size is read from the map variables at each check. Values below 3, such as 0, 1 or
		// 2, stop after the centre tile. There is no branch for even sizes, so 4 gives the same
		// 3x3 grid as 3.
		if ((TilemanModVariables.MapVariables.get(world).gamemode_spawn_grid_size_squared) >= 3) {
			// ring of 8 tiles around spawn, completing a 3x3 grid
			{
				// The four edge neighbours come first: X+1 and X-1 at the spawn Z, then Z+1 and
				// Z-1 at the spawn X. With spawn (12, -3) these are "(13, -3)", "(11, -3)", "(12,
				// -2)" and "(12, -4)".
				TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) + 1) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260())) + ")");
				TilemanModVariables.MapVariables.get(world).markSyncDirty();
			}
			{
				TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) - 1) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260())) + ")");
				TilemanModVariables.MapVariables.get(world).markSyncDirty();
			}
			{
				TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263())) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) + 1) + ")");
				TilemanModVariables.MapVariables.get(world).markSyncDirty();
			}
			{
				TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263())) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) - 1) + ")");
				TilemanModVariables.MapVariables.get(world).markSyncDirty();
			}
			{
				// The four diagonals follow in the order (+1,+1), (-1,-1), (+1,-1), (-1,+1). With
				// spawn (12, -3) the first is "(13, -2)".
				TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) + 1) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) + 1) + ")");
				TilemanModVariables.MapVariables.get(world).markSyncDirty();
			}
			{
				TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) - 1) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) - 1) + ")");
				TilemanModVariables.MapVariables.get(world).markSyncDirty();
			}
			{
				TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) + 1) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) - 1) + ")");
				TilemanModVariables.MapVariables.get(world).markSyncDirty();
			}
			{
				TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) - 1) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) + 1) + ")");
				TilemanModVariables.MapVariables.get(world).markSyncDirty();
			}
			// This check sits inside the 3x3 branch, so a size of 5 or more always adds the inner
			// ring before the outer one, and the 5x5 has no hole. Sizes above 5, such as 7, still
			// stop here because there is no further branch.
			if ((TilemanModVariables.MapVariables.get(world).gamemode_spawn_grid_size_squared) >= 5) {
				// outer ring of 16 tiles, completing a 5x5 grid
				{
					// The outer ring goes in this order: the full Z-2 row from X-2 to X+2, then
					// the X-2 and X+2 ends of rows Z-1, Z and Z+1, then the full Z+2 row, which is
					// 5 + 6 + 5 = 16 tiles. With spawn (12, -3) this first tile is "(10, -5)".
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) - 2) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) - 2) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
				{
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) - 1) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) - 2) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
				{
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263())) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) - 2) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
				{
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) + 1) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) - 2) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
				{
					// This ends the Z-2 row, so with spawn (12, -3) the row runs from "(10, -5)"
					// to "(14, -5)".
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) + 2) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) - 2) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
				{
					// Rows Z-1 to Z+1 take only X-2 and X+2, because their inner three tiles were
					// already added by the 3x3 ring.
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) - 2) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) - 1) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
				{
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) + 2) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) - 1) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
				{
					// On the spawn row the new tiles are only the two at distance 2. With spawn
					// (12, -3) they are "(10, -3)" and "(14, -3)".
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) - 2) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260())) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
				{
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) + 2) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260())) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
				{
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) - 2) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) + 1) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
				{
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) + 2) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) + 1) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
				{
					// The Z+2 row mirrors the Z-2 row from X-2 to X+2. With spawn (12, -3) it runs
					// from "(10, -1)" to "(14, -1)", the last tile added.
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) - 2) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) + 2) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
				{
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) - 1) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) + 2) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
				{
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263())) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) + 2) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
				{
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) + 1) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) + 2) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
				{
					TilemanModVariables.MapVariables.get(world).tiles_overworld.add("(" + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10263()) + 2) + ", " + new DecimalFormat("##").format(Math.floor(world.method_8401().method_56126().method_10260()) + 2) + ")");
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
			}
		}
	}
}
