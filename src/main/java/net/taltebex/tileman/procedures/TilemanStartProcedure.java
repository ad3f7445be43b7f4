/*
 * Starts a Tileman run once per world. If the map variables already mark the run as started, it
 * hands off to GamemodeLockedProcedure. Otherwise it sets game rules, adds the free tiles, builds
 * the spawn and End grids, and puts every player in the world on a shared "tileman" team at the
 * world spawn in a reset state. It then sets the time to 0, marks the run started and broadcasts
 * the chosen options to all players. The started flag is written only after all of this, and it is
 * what stops a second call from repeating the work.
 */
package net.taltebex.tileman.procedures;

import java.util.ArrayList;

import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_1934;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2165;
import net.minecraft.class_2168;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class TilemanStartProcedure {
	public static boolean eventResult = true;
	public static void execute(class_1936 world) {
		// This check makes the procedure one-shot: any call after the first runs only
		// GamemodeLockedProcedure and changes nothing else.
		if (TilemanModVariables.MapVariables.get(world).gamemode_started) {
			GamemodeLockedProcedure.execute(world);
			return;
		}
		// Apply the game rules used for a run
		if (world instanceof class_3218 _level) {
			// The first three rules take whole numbers and the rest are switched on. The block is
			// skipped when the world is not a server level.
			_level.method_64395().method_20746(class_1928.field_19403).method_35236(0, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_19399).method_35236(3, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_40883).method_35236(1, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_19396).method_20758(true, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_19387).method_20758(true, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_42474).method_20758(true, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_20637).method_20758(true, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_19390).method_20758(true, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_21832).method_20758(true, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_21831).method_20758(true, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_38975).method_20758(true, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_19406).method_20758(true, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_20634).method_20758(true, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_20635).method_20758(true, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_20636).method_20758(true, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_28044).method_20758(true, world.method_8503());
			_level.method_64395().method_20746(class_1928.field_19388).method_20758(true, world.method_8503());
		}
		// The free tiles are added to the current balance rather than replacing it, so 3 available
		// plus 100 free gives 103.
		TilemanModVariables.MapVariables.get(world).tiles_available = TilemanModVariables.MapVariables.get(world).tiles_available + TilemanModVariables.MapVariables.get(world).gamemode_free_tiles_amount;
		TilemanModVariables.MapVariables.get(world).markSyncDirty();
		// Both grids are built before the loop moves players to spawn.
		SpawnGridProcedure.execute(world);
		EndGridProcedure.execute(world);
		// The team is created before the loop because the loop looks it up by name and skips
		// joining when that lookup returns null.
		if (world instanceof class_1937 _level) {
			_level.method_8428().method_1171("tileman");
		}
		{
			// Iterates over a copy of the world's player list, so teleporting and resetting
			// players inside the loop works on a fixed snapshot.
			for (class_1297 entityiterator : new ArrayList<>(world.method_18456())) {
				{
					class_268 team = entityiterator.method_37908().method_8428().method_1153("tileman");
					if (team != null) {
						// Players join the team under their profile name. Other entities join
						// under their UUID.
						if (entityiterator instanceof class_1657 _pl) {
							entityiterator.method_37908().method_8428().method_1172(_pl.method_7334().getName(), team);
						} else {
							entityiterator.method_37908().method_8428().method_1172(entityiterator.method_5845(), team);
						}
					}
				}
				{
					TilemanModVariables.PlayerVariables _vars = entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
					// The previous coordinates take the raw spawn block position, while the
					// teleport below uses the block centre, so the two differ by 0.5 on each axis.
					_vars.player_coords_prev = new class_243(world.method_8401().method_56126().method_10263(),
							world.method_8401().method_56126().method_10264(), world.method_8401().method_56126().method_10260());
					_vars.markSyncDirty();
				}
				// Floor plus 0.5 puts the player in the middle of the spawn block. For example, a
				// spawn at x = -12, y = 64, z = 7 gives -11.5, 64.5, 7.5.
				entityiterator.method_5859(Math.floor(world.method_8401().method_56126().method_10263()) + 0.5,
						Math.floor(world.method_8401().method_56126().method_10264()) + 0.5, Math.floor(world.method_8401().method_56126().method_10260()) + 0.5);
				// Server players also get the same move through their network handler, keeping
				// their current yaw and pitch so the client ends up at the same spot.
				if (entityiterator instanceof class_3222 _serverPlayer)
					_serverPlayer.field_13987.method_14363(Math.floor(world.method_8401().method_56126().method_10263()) + 0.5,
							Math.floor(world.method_8401().method_56126().method_10264()) + 0.5, Math.floor(world.method_8401().method_56126().method_10260()) + 0.5, entityiterator.method_36454(),
							entityiterator.method_36455());
				// Every entity is reset the same way: health 20, food 20, an emptied inventory and
				// survival mode.
				if (entityiterator instanceof class_1309 _entity)
					_entity.method_6033(20.0F);
				if (entityiterator instanceof class_1657 _player)
					_player.method_7344().method_7580(20);
				if (entityiterator instanceof class_1657 _player)
					_player.method_31548().method_5448();
				if (entityiterator instanceof class_3222 _player)
					_player.method_7336(class_1934.field_9215);
				{
					TilemanModVariables.PlayerVariables _vars = entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
					// Every player present at the start has this flag cleared after being reset.
					_vars.player_first_time = false;
					_vars.markSyncDirty();
				}
			}
		}
		// Runs "time set 0" from a command source at the origin with permission level 4, so the
		// command does not depend on any player's permissions.
		if (world instanceof class_3218 _level)
			_level.method_8503().method_3734().method_44252(new class_2168(class_2165.field_17395, class_243.field_1353, class_241.field_1340, _level, 4, "", class_2561.method_43470(""), _level.method_8503(), null).method_9217(), "time set 0");
		// The flag is set only after players are reset and the time is changed, so the check at
		// the top guards the whole sequence.
		TilemanModVariables.MapVariables.get(world).gamemode_started = true;
		TilemanModVariables.MapVariables.get(world).markSyncDirty();
		if (world instanceof class_3218 _level) {
			_level.method_8503().method_3760().method_43514(class_2561.method_43470("Tileman Started with Options:").method_27692(class_124.field_1067).method_27692(class_124.field_1073), false);
			// DecimalFormat("##") prints the grid sizes with no fraction digits, rounding half to
			// even, so 5.0 shows as "5x5". The other option values are appended in their default
			// string form.
			_level.method_8503().method_3760().method_43514(class_2561.method_43470(" §a\nSpawn Grid Size: "
					+ new java.text.DecimalFormat("##").format(TilemanModVariables.MapVariables.get(world).gamemode_spawn_grid_size_squared) + "x"
					+ new java.text.DecimalFormat("##").format(TilemanModVariables.MapVariables.get(world).gamemode_spawn_grid_size_squared) + "\nEnd Grid Size: "
					+ new java.text.DecimalFormat("##").format(TilemanModVariables.MapVariables.get(world).gamemode_end_grid_size_squared) + "x"
					+ new java.text.DecimalFormat("##").format(TilemanModVariables.MapVariables.get(world).gamemode_end_grid_size_squared) + "\nFree Tiles: "
					+ TilemanModVariables.MapVariables.get(world).gamemode_free_tiles_amount + "\nAllow UnStuck: " + TilemanModVariables.MapVariables.get(world).gamemode_allow_unstuck
					+ "\nTiles per Kill: " + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill + "\nKill Quota #: " + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quota
					+ "\nQuota # Tiles Given: " + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_tilesgiven + "\nKill Quotas Increase: "
					+ TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_quotas_can_increase + "\nKill Quota Increase Every # of Quotas: "
					+ TilemanModVariables.MapVariables.get(world).gamemode_tile_per_kill_increase_every_x_quota + "\nWIP, placeholder - \n"
					+ TilemanModVariables.MapVariables.get(world).gamemode_tile_per_xp + "\n" + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_xp_xpneeded + "\n"
					+ TilemanModVariables.MapVariables.get(world).gamemode_tile_per_xp_tilesgiven + "\n"
					+ TilemanModVariables.MapVariables.get(world).gamemode_tile_per_level + "\n" + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_level_levelsneeded
					+ "\n" + TilemanModVariables.MapVariables.get(world).gamemode_tile_per_level_tilesgiven + " §f").method_27692(class_124.field_1067).method_27692(class_124.field_1056), false);
			_level.method_8503().method_3760().method_43514(class_2561.method_43470("Good luck. Godspeed.").method_27692(class_124.field_1067), false);
		}
	}
}
