/*
 * Command handler that stores the spawn grid size from the "integer" argument and reports it to
 * the player as a square. Once the gamemode has started, GamemodeLockedProcedure.execute runs
 * instead and nothing changes.
 */
package net.taltebex.tileman.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.taltebex.tileman.network.TilemanModVariables.MapVariables;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_2168;
import net.minecraft.class_2561;

public class SetupGridSizeSpawnProcedure {
    public static boolean eventResult = true;
    public static void execute(class_1936 world, CommandContext<class_2168> arguments, class_1297 entity) {
        if (entity == null) return;
        {
            if ((MapVariables.get(world).gamemode_started)) {
                GamemodeLockedProcedure.execute(world);
            } else {
                // The value is stored as given, with no range check here, and the stored value is
                // the length of one side.
                MapVariables.get(world).gamemode_spawn_grid_size_squared = DoubleArgumentType.getDouble(arguments, "integer");
                MapVariables.get(world).markSyncDirty();
                if (entity instanceof class_1657 _player && !_player.method_37908().method_8608()) {
                    // The stored value is printed twice around the x, each time rounded to a whole
                    // number by DecimalFormat("##"), so a stored 7.6 is shown as 8x8.
                    _player.method_7353(class_2561.method_43470(("Spawn Grid size set to \u00A7b" + (new java.text.DecimalFormat("##")
                            .format(MapVariables.get(world).gamemode_spawn_grid_size_squared)) + "\u00A7ax\u00A7b" + (new java.text.DecimalFormat("##").format(MapVariables.get(world).gamemode_spawn_grid_size_squared)))), false);
                }
            }
        }
    }
}
