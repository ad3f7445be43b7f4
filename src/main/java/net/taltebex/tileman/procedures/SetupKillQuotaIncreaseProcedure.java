/*
 * Command handler that switches kill quota increases on or off and sets how many quotas pass
 * between increases. Once the gamemode has started, it defers to GamemodeLockedProcedure.execute
 * and changes nothing.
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

public class SetupKillQuotaIncreaseProcedure {
    public static boolean eventResult = true;
    public static void execute(class_1936 world, CommandContext<class_2168> arguments, class_1297 entity) {
        if (entity == null) return;
        {
            if ((MapVariables.get(world).gamemode_started)) {
                GamemodeLockedProcedure.execute(world);
            } else {
                // Any value below 1 turns increases off. For example, 0.5 sets the flag to false
                // and leaves gamemode_tile_per_kill_increase_every_x_quota at whatever value it
                // held before.
                if ((DoubleArgumentType.getDouble(arguments, "double") < 1)) {
                    MapVariables.get(world).gamemode_tile_per_kill_quotas_can_increase = false;
                    MapVariables.get(world).markSyncDirty();
                    if (entity instanceof class_1657 _player && !_player.method_37908().method_8608()) {
                        _player.method_7353(class_2561.method_43470(("Kill Quotas Can Increase \u00A7bDisabled.")), false);
                    }
                } else {
                    // A value of 1 or more turns increases on and stores the count as given. A
                    // fractional value such as 2.5 is kept and shown as 2.5, and 3 is shown as
                    // 3.0.
                    MapVariables.get(world).gamemode_tile_per_kill_quotas_can_increase = true;
                    MapVariables.get(world).gamemode_tile_per_kill_increase_every_x_quota = DoubleArgumentType.getDouble(arguments, "double");
                    MapVariables.get(world).markSyncDirty();
                    if (entity instanceof class_1657 _player && !_player.method_37908().method_8608()) {
                        _player.method_7353(class_2561.method_43470(("Kill Quotas Increase After # of Quotas set to " + "\u00A7b" + MapVariables.get(world).gamemode_tile_per_kill_increase_every_x_quota)), false);
                    }
                }
            }
        }
    }
}
