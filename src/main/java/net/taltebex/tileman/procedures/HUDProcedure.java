/*
 * Builds a status line and sends it to the action bar of each player whose hud flag is on. The
 * line shows available and used tiles and that player's unlock text, and adds kill and quota
 * counts when those modes are enabled. A shared timer_hud counter throttles the work, so the line
 * is only built on every sixth call.
 */
package net.taltebex.tileman.procedures;

import java.text.DecimalFormat;
import java.util.ArrayList;

import net.taltebex.tileman.event.PlayerEvents;
import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_2561;

public class HUDProcedure {
	public static boolean eventResult = true;
	{
		// Registration happens in an instance initializer, so the tick hook exists only once an
		// instance is constructed. Each further instance registers it again.
		PlayerEvents.END_PLAYER_TICK.register((entity) -> execute(entity.method_37908(), entity));
	}

	public static void execute(class_1936 world, class_1297 entity) {
		if (entity == null)
			return;
		String hud_string = "";
		String hud_string_kills = "";
		String hud_string_quotas = "";
		String hud_string_2 = "";
		// timer_hud belongs to the map, not to a player, so every player's tick advances it.
		// Starting from 0, five calls raise it to 5, and the sixth sends to all players and resets
		// it.
		if (TilemanModVariables.MapVariables.get(world).timer_hud < 5) {
			TilemanModVariables.MapVariables.get(world).timer_hud = TilemanModVariables.MapVariables.get(world).timer_hud + 1;
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
		} else {
			// The loop goes over a copy of the player list. Each player in the list with the hud
			// flag on is sent a line with their own unlock text.
			for (class_1297 entityiterator : new ArrayList<>(world.method_18456())) {
				// The § codes colour the labels white and the values green. DecimalFormat("##")
				// prints tiles_spent without a fractional part.
				hud_string = "§f" + "Tiles: " + "§a" + TilemanModVariables.MapVariables.get(world).tiles_available + " " + "§f" + "Used: " + "§a" + new DecimalFormat("##").format(TilemanModVariables.MapVariables.get(world).tiles_spent) + " " + "§f" + "Unlock: "
						+ (entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).tile_unlock_text);
				if (TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill) {
					hud_string_kills = " " + "§f" + "  Kills: " + "§a" + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_counter + " / " + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quota;
				} else {
					hud_string_kills = "";
				}
				if (TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quotas_can_increase) {
					// Next Quota is computed rather than stored. It is the current quota plus the
					// increase amount, so a quota of 10 with an increase of 5 shows 15.
					hud_string_quotas = " " + "§f" + "  Quotas Hit: " + "§a" + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_x_quotas_hit + " / " + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_increase_every_x_quota + "  "
							+ "§f" + "Next Quota: " + "§a" + (TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quota + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quota_increase_amount);
				} else {
					hud_string_quotas = "";
				}
				hud_string_2 = "";
				if (entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).hud) {
					// The action-bar text is only sent when the listed entity is a player on the
					// server side.
					if (entityiterator instanceof class_1657 _player && !_player.method_37908().method_8608()) {
						_player.method_7353(class_2561.method_43470((hud_string + hud_string_kills + hud_string_quotas + hud_string_2)), true);
					}
				} else {
					continue;
				}
			}
			TilemanModVariables.MapVariables.get(world).timer_hud = 0;
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
		}
	}
}
