/*
 * Command handler that stores the free starter tile amount in the shared map variables. Once the
 * gamemode has started, GamemodeLockedProcedure.execute runs instead and nothing is stored.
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

public class SetupFreeTilesProcedure {
    public static boolean eventResult = true;
    public static void execute(class_1936 world, CommandContext<class_2168> arguments, class_1297 entity) {
        // A null entity returns before anything is stored or sent.
        if (entity == null) return;
        {
            if ((MapVariables.get(world).gamemode_started)) {
                GamemodeLockedProcedure.execute(world);
            } else {
                // The "integer" argument is read as a double and stored with no range check here,
                // so 0, negative or fractional values are kept exactly as given.
                MapVariables.get(world).gamemode_free_tiles_amount = DoubleArgumentType.getDouble(arguments, "integer");
                MapVariables.get(world).markSyncDirty();
                if (entity instanceof class_1657 _player && !_player.method_37908().method_8608()) {
                    // The double is concatenated as is, so 5 shows as "5.0". The message goes only
                    // to a player on the server side.
                    _player.method_7353(class_2561.method_43470(("Free Starter Tiles set to \u00A7b" + MapVariables.get(world).gamemode_free_tiles_amount)), false);
                }
            }
        }
    }
}
