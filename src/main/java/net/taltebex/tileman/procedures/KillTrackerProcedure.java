/*
 * Counts kills made by players on non-player victims and turns every quota of such kills into
 * extra shared tiles, all kept in the world's map variables. The constructor hooks execute into
 * the death event. Execute does nothing until gamemode_started is set and the tile-per-kill option
 * is on. It then advances the counter, pays out when the counter reaches the quota, and can raise
 * the quota after a set number of payouts.
 */
package net.taltebex.tileman.procedures;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1936;

public class KillTrackerProcedure {
	/**
	 * The death handler returns this value and then resets it to true, so a false left by one call
	 * affects only the death being handled.
	 */
	public static boolean eventResult = true;

	public KillTrackerProcedure() {
		ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damagesource, amount) -> {
			if (entity != null)
				execute(entity.method_37908(), damagesource, entity);
			boolean _retval = eventResult;
			eventResult = true;
			return _retval;
		});
	}

	public static void execute(class_1936 world, class_1282 damagesource, class_1297 entity) {
		if (damagesource == null || entity == null)
			return;
		if (!(TilemanModVariables.MapVariables.get(world).gamemode_started))
			return;
		// A kill counts only when the victim is not a player and its attacker is a
		// player.
		if (!(entity instanceof class_1657) && damagesource.method_5529() instanceof class_1657) {
			if (TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill) {
				// Worked example with quota 5, tilesgiven 2 and increase_every_x_quota 3: the
				// fifth kill adds 2 to tiles_available, and after 15 kills (three payouts) the
				// quota rises by quota_increase_amount.
				TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_counter = TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_counter + 1;
				TilemanModVariables.MapVariables.get(world).markSyncDirty();
				// Uses >= rather than ==, so a counter already past a lowered quota still pays out
				// on the next kill instead of climbing forever.
				if (TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_counter >= TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quota) {
					TilemanModVariables.MapVariables.get(world).tiles_available = TilemanModVariables.MapVariables.get(world).tiles_available + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_tilesgiven;
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
					if (TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quotas_can_increase) {
						TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_x_quotas_hit = TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_x_quotas_hit + 1;
						TilemanModVariables.MapVariables.get(world).markSyncDirty();
						if (TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_x_quotas_hit >= TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_increase_every_x_quota) {
							TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_x_quotas_hit = 0;
							TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quota = TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quota + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quota_increase_amount;
							TilemanModVariables.MapVariables.get(world).markSyncDirty();
						}
					}
					// The counter is cleared only after any quota raise, so the next payout is
					// measured against the raised quota, and kills above the quota are not carried
					// over.
					TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_counter = 0;
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
				}
			}
		}
	}
}
