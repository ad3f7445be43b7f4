/*
 * Command handler that sets the kill quota increase amount. Once the gamemode has started,
 * GamemodeLockedProcedure.execute runs and nothing changes; otherwise the "double" argument is
 * stored when it is above 0, and 1 is stored when it is not.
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

public class SetupKillQuotaAmountProcedure {
    public static boolean eventResult = true;
    public static void execute(class_1936 world, CommandContext<class_2168> arguments, class_1297 entity) {
        if (entity == null) return;
        {
            if ((MapVariables.get(world).gamemode_started)) {
                GamemodeLockedProcedure.execute(world);
            } else {
                // Zero or a negative value is replaced by 1 rather than rejected, and the player
                // is told that the value must be above 0. For example, -2 stores 1 and 0.001
                // stores 0.001.
                if ((DoubleArgumentType.getDouble(arguments, "double") <= 0)) {
                    MapVariables.get(world).gamemode_tile_per_kill_quota_increase_amount = 1;
                    MapVariables.get(world).markSyncDirty();
                    if (entity instanceof class_1657 _player && !_player.method_37908().method_8608()) {
                        _player.method_7353(class_2561.method_43470(("\u00A7dKill Quota Increase Amount must be greater than 0.0 (even 0.001 is fine).\u00A7f")), false);
                    }
                } else {
                    // The argument is read a second time here and stored unchanged. The message
                    // concatenates the double as it is, so 2 is shown as 2.0.
                    MapVariables.get(world).gamemode_tile_per_kill_quota_increase_amount = DoubleArgumentType.getDouble(arguments, "double");
                    MapVariables.get(world).markSyncDirty();
                    if (entity instanceof class_1657 _player && !_player.method_37908().method_8608()) {
                        _player.method_7353(class_2561.method_43470(("Kill Quota Increase by # Kills set to \u00A7b" + MapVariables.get(world).gamemode_tile_per_kill_quota_increase_amount)), false);
                    }
                }
            }
        }
    }
}
