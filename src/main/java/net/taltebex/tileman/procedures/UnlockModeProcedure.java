/*
 * Toggles the entity's tile unlock mode, tells a server-side player the new state in chat, and
 * stores a matching coloured label in tile_unlock_text.
 */
package net.taltebex.tileman.procedures;

import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

public class UnlockModeProcedure {
	public static boolean eventResult = true;
	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		{
			TilemanModVariables.PlayerVariables _vars = entity.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
			// The new value is the negation of the stored one, so each call flips the mode.
			_vars.tile_unlock_mode = !entity.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).tile_unlock_mode;
			_vars.markSyncDirty();
		}
		if (entity.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).tile_unlock_mode) {
			if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
				_player.method_7353(class_2561.method_43470("§aTile Unlock ENABLED"), false);
			{
				TilemanModVariables.PlayerVariables _vars = entity.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
				// The label uses the same colour code as the chat message, so both show the same
				// state.
				_vars.tile_unlock_text = "§aENABLED";
				_vars.markSyncDirty();
			}
		} else {
			if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
				_player.method_7353(class_2561.method_43470("§dTile Unlock DISABLED"), false);
			{
				TilemanModVariables.PlayerVariables _vars = entity.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
				_vars.tile_unlock_text = "§dDISABLED";
				_vars.markSyncDirty();
			}
		}
	}
}
