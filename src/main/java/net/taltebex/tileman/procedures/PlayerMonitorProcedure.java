/*
 * Enforces tile boundaries for players in the overworld, nether and end. Each tick, the tick
 * listener calls execute, which walks a snapshot of all players. For each player it either counts
 * the portal pause down, or saves the previous position and looks up the current floored block as
 * an "(x, z)" string in that dimension's tile set. An unowned block is either bought from the
 * shared tiles_available pool when the player's tile_unlock_mode is on, or answered with
 * method_5762 toward the last owned position. An owned block becomes the player's new recorded
 * position.
 */
package net.taltebex.tileman.procedures;

import java.text.DecimalFormat;
import java.util.ArrayList;

import net.taltebex.tileman.TilemanMod;
import net.taltebex.tileman.event.PlayerEvents;
import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2165;
import net.minecraft.class_2168;
import net.minecraft.class_3218;

public class PlayerMonitorProcedure {
	public static boolean eventResult = true;

	public PlayerMonitorProcedure() {
		PlayerEvents.END_PLAYER_TICK.register((entity) -> {
			// execute checks every player in the level, so it runs on the tick of its first player
			if (entity == entity.method_37908().method_18456().get(0))
				execute(entity.method_37908());
		});
	}
	public static void execute(class_1936 world) {
		// Until gamemode_started is set in the map variables, no player is checked or moved and no
		// tiles are bought.
		if (!(TilemanModVariables.MapVariables.get(world).gamemode_started))
			return;
		// Iterates a copy of the player list, so changes to the level's list during the loop do
		// not disturb the iteration.
		for (class_1297 entityiterator : new ArrayList<>(world.method_18456())) {
			// While a player's portal pause is counting down, nothing is checked for that player
			if ((entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES)).portal_pause > 0) {
				{
					TilemanModVariables.PlayerVariables _vars = entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
					// With portal_pause 3, the player is skipped on three ticks (3→2→1→0) and
					// checked again on the fourth; neither recorded position changes meanwhile.
					_vars.portal_pause = (entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES)).portal_pause - 1;
					_vars.markSyncDirty();
				}
				continue;
			}
			// Players whose method_68876 equals class_1934.field_9219 are skipped before their
			// positions are touched, so their recorded positions stay as they were.
			if (entityiterator instanceof class_1657 _player && _player.method_68876() == class_1934.field_9219)
				continue;
			{
				TilemanModVariables.PlayerVariables _vars = entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
				// player_coords_current is written only while the player stands on an owned tile,
				// so after this copy prev holds the last position seen on an owned tile, which the
				// push-back below measures from.
				_vars.player_coords_prev = (entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES)).player_coords_current;
				_vars.markSyncDirty();
			}
			// Each dimension key checked here has its own tile set: field_25179 uses
			// tiles_overworld, field_25180 uses tiles_nether and field_25181 uses tiles_end. The
			// three branches are otherwise the same.
			if (entityiterator.method_37908().method_27983() == class_1937.field_25179) {
				// The tile key is built from the floored x and z, each formatted with
				// DecimalFormat("##"), so x = 12.7 and z = -3.2 become "(12, -4)". Height plays no
				// part, so one tile covers its whole column.
				if (!TilemanModVariables.MapVariables.get(world).tiles_overworld
						.contains("(" + (new DecimalFormat("##").format(Math.floor(entityiterator.method_23317())) + ", " + new DecimalFormat("##").format(Math.floor(entityiterator.method_23321())) + ")"))
						&& ((TilemanModVariables.MapVariables.get(world).tiles_available <= 0) || !(entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES)).tile_unlock_mode)) {
					// The arguments are the floored block step from the last owned position times
					// -0.128, with 0 on the vertical axis. Going from x 5.3 to x 6.1 with z
					// unchanged gives (-0.128, 0, 0), pointing back the way the player came.
					entityiterator.method_5762((Math.floor(entityiterator.method_23317()) - Math.floor((entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES)).player_coords_prev.method_10216())) * -0.128, 0,
							(Math.floor(entityiterator.method_23321()) - Math.floor((entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES)).player_coords_prev.method_10215())) * -0.128);
				} else if (!TilemanModVariables.MapVariables.get(world).tiles_overworld
						.contains("(" + (new DecimalFormat("##").format(Math.floor(entityiterator.method_23317())) + ", " + new DecimalFormat("##").format(Math.floor(entityiterator.method_23321())) + ")"))
						&& (TilemanModVariables.MapVariables.get(world).tiles_available >= 1) && (entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES)).tile_unlock_mode) {
					// Buying needs at least one tile in the shared pool and the player's own
					// tile_unlock_mode. Adding the key makes the block owned, so on the next tick
					// the final branch records the player's position there.
					TilemanModVariables.MapVariables.get(world).tiles_overworld
							.add("(" + (new DecimalFormat("##").format(Math.floor(entityiterator.method_23317())) + ", " + new DecimalFormat("##").format(Math.floor(entityiterator.method_23321())) + ")"));
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
					// tiles_available and tiles_spent move together, so their sum stays the same
					// for every tile bought.
					TilemanModVariables.MapVariables.get(world).tiles_available = TilemanModVariables.MapVariables.get(world).tiles_available - 1;
					TilemanModVariables.MapVariables.get(world).tiles_spent = TilemanModVariables.MapVariables.get(world).tiles_spent + 1;
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
					// Play the unlock sound to all players through a server command
					if (!entityiterator.method_37908().method_8608() && entityiterator.method_5682() != null) {
						// The command runs only when both guards pass; otherwise the tile is still
						// bought and counted, and only the sound is skipped.
						entityiterator.method_5682().method_3734().method_44252(new class_2168(class_2165.field_17395, entityiterator.method_19538(), entityiterator.method_5802(),
								entityiterator.method_37908() instanceof class_3218 _level ? _level : null, 4, entityiterator.method_5477().getString(), entityiterator.method_5476(), entityiterator.method_37908().method_8503(), entityiterator),
						"playsound minecraft:block.note_block.bit ui @a ~ ~ ~ 0.69 2 0.25");
					}
				} else {
					{
						TilemanModVariables.PlayerVariables _vars = entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
						// This is the only place player_coords_current advances, so it holds the
						// latest position seen on an owned tile.
						_vars.player_coords_current = entityiterator.method_19538();
						_vars.markSyncDirty();
					}
				}
			} else if (entityiterator.method_37908().method_27983() == class_1937.field_25180) {
				// Same checks as the overworld branch, made against tiles_nether.
				if (!TilemanModVariables.MapVariables.get(world).tiles_nether
						.contains("(" + (new DecimalFormat("##").format(Math.floor(entityiterator.method_23317())) + ", " + new DecimalFormat("##").format(Math.floor(entityiterator.method_23321())) + ")"))
						&& ((TilemanModVariables.MapVariables.get(world).tiles_available <= 0) || !(entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES)).tile_unlock_mode)) {
					entityiterator.method_5762((Math.floor(entityiterator.method_23317()) - Math.floor((entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES)).player_coords_prev.method_10216())) * -0.128, 0,
							(Math.floor(entityiterator.method_23321()) - Math.floor((entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES)).player_coords_prev.method_10215())) * -0.128);
				} else if (!TilemanModVariables.MapVariables.get(world).tiles_nether
						.contains("(" + (new DecimalFormat("##").format(Math.floor(entityiterator.method_23317())) + ", " + new DecimalFormat("##").format(Math.floor(entityiterator.method_23321())) + ")"))
						&& (TilemanModVariables.MapVariables.get(world).tiles_available >= 1) && (entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES)).tile_unlock_mode) {
					TilemanModVariables.MapVariables.get(world).tiles_nether
							.add("(" + (new DecimalFormat("##").format(Math.floor(entityiterator.method_23317())) + ", " + new DecimalFormat("##").format(Math.floor(entityiterator.method_23321())) + ")"));
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
					TilemanModVariables.MapVariables.get(world).tiles_available = TilemanModVariables.MapVariables.get(world).tiles_available - 1;
					TilemanModVariables.MapVariables.get(world).tiles_spent = TilemanModVariables.MapVariables.get(world).tiles_spent + 1;
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
					// Play the unlock sound to all players through a server command
					if (!entityiterator.method_37908().method_8608() && entityiterator.method_5682() != null) {
						entityiterator.method_5682().method_3734().method_44252(new class_2168(class_2165.field_17395, entityiterator.method_19538(), entityiterator.method_5802(),
								entityiterator.method_37908() instanceof class_3218 _level ? _level : null, 4, entityiterator.method_5477().getString(), entityiterator.method_5476(), entityiterator.method_37908().method_8503(), entityiterator),
						"playsound minecraft:block.note_block.bit ui @a ~ ~ ~ 0.69 2 0.25");
					}
				} else {
					{
						TilemanModVariables.PlayerVariables _vars = entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
						_vars.player_coords_current = entityiterator.method_19538();
						_vars.markSyncDirty();
					}
				}
			} else if (entityiterator.method_37908().method_27983() == class_1937.field_25181) {
				// Same checks as the overworld branch, made against tiles_end.
				if (!TilemanModVariables.MapVariables.get(world).tiles_end
						.contains("(" + (new DecimalFormat("##").format(Math.floor(entityiterator.method_23317())) + ", " + new DecimalFormat("##").format(Math.floor(entityiterator.method_23321())) + ")"))
						&& ((TilemanModVariables.MapVariables.get(world).tiles_available <= 0) || !(entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES)).tile_unlock_mode)) {
					entityiterator.method_5762((Math.floor(entityiterator.method_23317()) - Math.floor((entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES)).player_coords_prev.method_10216())) * -0.128, 0,
							(Math.floor(entityiterator.method_23321()) - Math.floor((entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES)).player_coords_prev.method_10215())) * -0.128);
				} else if (!TilemanModVariables.MapVariables.get(world).tiles_end
						.contains("(" + (new DecimalFormat("##").format(Math.floor(entityiterator.method_23317())) + ", " + new DecimalFormat("##").format(Math.floor(entityiterator.method_23321())) + ")"))
						&& (TilemanModVariables.MapVariables.get(world).tiles_available >= 1) && (entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES)).tile_unlock_mode) {
					TilemanModVariables.MapVariables.get(world).tiles_end
							.add("(" + (new DecimalFormat("##").format(Math.floor(entityiterator.method_23317())) + ", " + new DecimalFormat("##").format(Math.floor(entityiterator.method_23321())) + ")"));
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
					TilemanModVariables.MapVariables.get(world).tiles_available = TilemanModVariables.MapVariables.get(world).tiles_available - 1;
					TilemanModVariables.MapVariables.get(world).tiles_spent = TilemanModVariables.MapVariables.get(world).tiles_spent + 1;
					TilemanModVariables.MapVariables.get(world).markSyncDirty();
					// Play the unlock sound to all players through a server command
					if (!entityiterator.method_37908().method_8608() && entityiterator.method_5682() != null) {
						entityiterator.method_5682().method_3734().method_44252(new class_2168(class_2165.field_17395, entityiterator.method_19538(), entityiterator.method_5802(),
								entityiterator.method_37908() instanceof class_3218 _level ? _level : null, 4, entityiterator.method_5477().getString(), entityiterator.method_5476(), entityiterator.method_37908().method_8503(), entityiterator),
						"playsound minecraft:block.note_block.bit ui @a ~ ~ ~ 0.69 2 0.25");
					}
				} else {
					{
						TilemanModVariables.PlayerVariables _vars = entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
						_vars.player_coords_current = entityiterator.method_19538();
						_vars.markSyncDirty();
					}
				}
			} else {
				// Reached for any dimension key other than the three checked above.
				TilemanMod.LOGGER.info("ERR: Dimension not found, bailing out.");
				// Return, not continue, ends the whole loop, so players after this one in the
				// snapshot are not checked on this tick.
				return;
			}
		}
	}
}
