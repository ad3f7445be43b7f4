/*
 * Runs when a player joins and sets up or reapplies the world's Tileman state. On the first join
 * of a world, while tileman_first_launch is true, it moves the spawn to the joining entity and
 * sets a fixed list of game rules. It also puts all online players into adventure mode, records
 * the spawn as each one's player_coords_prev, prints a setup hint, and clears the flag. On later
 * joins it sets every online player's mode from gamemode_started and gives players still marked
 * player_first_time the spawn as their previous coordinates. It then adds them to the "tileman"
 * team when that team exists and clears player_first_time.
 */
package net.taltebex.tileman.procedures;

import java.util.ArrayList;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_1934;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5269;

public class InitializationProcedure {
	public static boolean eventResult = true;
	{
		// Registration happens in an instance initializer, so the join hook exists only once an
		// instance is constructed. The joining player's world is passed as world, and the player
		// as entity.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> execute(handler.method_32311().method_51469(), handler.method_32311()));
	}

	public static void execute(class_1936 world, class_1297 entity) {
		if (entity == null)
			return;
		// tileman_first_launch is cleared at the end of this branch, so every later join takes the
		// else branch.
		if ((TilemanModVariables.MapVariables.get(world).tileman_first_launch)) {
			// The spawn point is moved to the joining entity's block position. This must come
			// before player_coords_prev is read from the level properties further down, or players
			// would get the old spawn.
			if (world.method_8401() instanceof class_5269 _data)
				_data.method_187(class_2338.method_49637(entity.method_23317(), entity.method_23318(), entity.method_23321()), 0);
			// The first two game rules are set to 0 and the rest to false. These calls only run
			// when world is a server level.
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_19399).method_35236(0, world.method_8503());
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_40883).method_35236(0, world.method_8503());
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_19396).method_20758(false, world.method_8503());
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_19387).method_20758(false, world.method_8503());
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_42474).method_20758(false, world.method_8503());
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_20637).method_20758(false, world.method_8503());
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_19390).method_20758(false, world.method_8503());
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_21831).method_20758(false, world.method_8503());
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_21832).method_20758(false, world.method_8503());
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_38975).method_20758(false, world.method_8503());
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_19406).method_20758(false, world.method_8503());
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_20634).method_20758(false, world.method_8503());
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_20635).method_20758(false, world.method_8503());
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_20636).method_20758(false, world.method_8503());
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_28044).method_20758(false, world.method_8503());
			if (world instanceof class_3218 _level)
				_level.method_64395().method_20746(class_1928.field_19388).method_20758(false, world.method_8503());
			// The joining entity is put into adventure mode first. The loop sets it again if it is
			// in the player list, along with everyone already online.
			if (entity instanceof class_3222 _serverPlayer)
				_serverPlayer.method_7336(class_1934.field_9216);
			for (class_1297 entityiterator : new ArrayList<>(world.method_18456())) {
				if (entityiterator instanceof class_3222 _serverPlayer)
					_serverPlayer.method_7336(class_1934.field_9216);
				// player_coords_prev takes the whole-number x, y and z of the spawn set above. A
				// spawn at block (10, 64, -3) is stored as (10.0, 64.0, -3.0).
				entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).player_coords_prev = new class_243(
						world.method_8401().method_56126().method_10263(),
						world.method_8401().method_56126().method_10264(),
						world.method_8401().method_56126().method_10260());
				// player_first_time is cleared for every player online now, so the later-join
				// branch will not reset their coordinates again.
				entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).player_first_time = false;
				entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only the joining entity gets the hint, and only when it is a player on the server
			// side. The others in the loop do not.
			if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
				_player.method_7353(class_2561.method_43470("TILEMAN: Use '/tileman options' to set up a Tileman game."), false);
			TilemanModVariables.MapVariables.get(world).tileman_first_launch = false;
			TilemanModVariables.MapVariables.get(world).markSyncDirty();
		} else {
			for (class_1297 entityiterator : new ArrayList<>(world.method_18456())) {
				// On every later join, all online players are switched between survival and
				// adventure according to gamemode_started. This undoes any mode change a player
				// made themselves.
				if (TilemanModVariables.MapVariables.get(world).gamemode_started) {
					if (entityiterator instanceof class_3222 _serverPlayer)
						_serverPlayer.method_7336(class_1934.field_9215);
				} else {
					if (entityiterator instanceof class_3222 _serverPlayer)
						_serverPlayer.method_7336(class_1934.field_9216);
				}
				// Only entities whose player_first_time is still true take the current spawn as
				// player_coords_prev. The flag is cleared further down in the same pass, so this
				// happens once per player.
				if ((entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).player_first_time)) {
					TilemanModVariables.PlayerVariables playerVars = entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
					playerVars.player_coords_prev = new class_243(
							world.method_8401().method_56126().method_10263(),
							world.method_8401().method_56126().method_10264(),
							world.method_8401().method_56126().method_10260());
					playerVars.markSyncDirty();
				}
				// Players use their profile name as the team key and other entities use
				// their UUID. If the entity is not on "tileman" and that team exists, it is
				// added. If the team does not exist, nothing happens.
				if (!(entityiterator instanceof class_1309 _livingEntity
						&& _livingEntity.method_37908().method_8428().method_1164(_livingEntity instanceof class_1657 _pl ? _pl.method_7334().getName() : _livingEntity.method_5845()) != null
								? _livingEntity.method_37908().method_8428().method_1164(_livingEntity instanceof class_1657 _pl ? _pl.method_7334().getName() : _livingEntity.method_5845()).method_1197()
								: "").equals("tileman")) {
					class_268 _tm = entityiterator.method_37908().method_8428().method_1153("tileman");
					if (_tm != null) {
						if (entityiterator instanceof class_1657 _player) {
							entityiterator.method_37908().method_8428().method_1172(_player.method_7334().getName(), _tm);
						} else {
							entityiterator.method_37908().method_8428().method_1172(entityiterator.method_5845(), _tm);
						}
					}
				}
				// The flag is cleared whether or not the team step added the player. The
				// spawn-based coordinates are therefore set on that player's first pass only, even
				// when the "tileman" team is missing.
				entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).player_first_time = false;
				entityiterator.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}
}
