/*
 * Flips the hud flag in the entity's attached player variables, which decides whether the HUD line
 * reaches it, then flags the change for sync. A null entity is ignored.
 */
package net.taltebex.tileman.procedures;

import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_1297;

public class HUDToggleProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		TilemanModVariables.PlayerVariables playerVars = entity.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
		playerVars.hud = !(entity.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).hud);
		playerVars.markSyncDirty();
	}
}
