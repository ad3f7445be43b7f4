/*
 * Prints a status report to a player caller, drawing on the shared map variables for kill and tile
 * counts and on the caller's own player variables for the unlock mode. The lines come in a fixed
 * order: quota-increase progress when enabled, then kills, tiles available, tiles spent and unlock
 * mode.
 */
package net.taltebex.tileman.procedures;

import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_2561;

/**
 * Prints kill-quota progress and tile totals to the calling entity when it is a player.
 */
public class TilecheckReadoutProcedure {

	public static boolean eventResult = true;

	public static void execute(class_1936 world, class_1297 entity) {
		if (entity == null)
			return;
		// The quota-increase line appears only when gamemode_tile_per_kill_quotas_can_increase is
		// true. It shows quotas hit against the number needed, plus how many kills the quota grows
		// by.
		if ((TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quotas_can_increase) == true) {
			if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
				_player.method_7353(class_2561.method_43470(("Quotas: " + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_x_quotas_hit + " / " + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_increase_every_x_quota + " to increase quota by "
						+ TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quota_increase_amount + " kills.")), false);
		}
		// This line has no check on gamemode_tile_per_kill, so it prints even when
		// SetupKillQuotasProcedure has disabled per-kill tiles. It shows the counter against the
		// quota set there and the reward set by SetupKillTileRewardProcedure.
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("Kills: " + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_counter + " / " + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quota + " for " + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_tilesgiven + " tiles.")),
					false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("Tiles Available: " + TilemanModVariables.MapVariables.get(world).tiles_available)), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("Tiles Spent: " + TilemanModVariables.MapVariables.get(world).tiles_spent)), false);
		// Unlike the lines above, this one reads per-entity data. getAttachedOrCreate supplies
		// PLAYER_VARIABLES even when the entity has no attachment yet, so the line always prints
		// some unlock text.
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470(("Unlock Mode: " + (entity.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).tile_unlock_text))), false);
	}
}
