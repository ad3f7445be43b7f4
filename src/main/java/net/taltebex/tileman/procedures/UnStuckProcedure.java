/*
 * Returns an entity to the world spawn when the map variables allow it, and otherwise tells a
 * player that the option is off. A server player outside the Overworld is first moved to the
 * Overworld at the same coordinates. After that, both tracked coordinates are set to the spawn
 * block position and the entity is teleported there.
 */
package net.taltebex.tileman.procedures;

import java.util.Set;

import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2668;
import net.minecraft.class_2673;
import net.minecraft.class_2696;
import net.minecraft.class_2783;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class UnStuckProcedure {
	public static boolean eventResult = true;
	/**
	 * A null entity returns at once, before any variables are read.
	 */
	public static void execute(class_1936 world, class_1297 entity) {
		if (entity == null)
			return;
		if (TilemanModVariables.MapVariables.get(world).gamemode_allow_unstuck) {
			// Only a server player outside the Overworld changes level. After the move, abilities
			// and each active effect are re-sent to that client.
			if (entity.method_37908().method_27983() != class_1937.field_25179 && entity instanceof class_3222 _sp && _sp.method_37908() instanceof class_3218 _slOld) {
				if (_sp.method_51469().method_27983() == class_1937.field_25179)
					return;
				// If the Overworld level is not found, the level change is skipped, but the spawn
				// teleport below still runs.
				class_3218 nextLevel = _slOld.method_8503().method_3847(class_1937.field_25179);
				if (nextLevel != null) {
					// A game-state packet is sent before the move, and the abilities, active
					// effects and a world-event packet are sent after it, so the client is updated
					// once the level has changed.
					_sp.field_13987.method_14364(new class_2668(class_2668.field_25649, 0));
					// This move keeps the player's coordinates, yaw and pitch and changes only the
					// level. The spawn teleport below then sets the position.
					_sp.method_48105(nextLevel, _sp.method_23317(), _sp.method_23318(), _sp.method_23321(), Set.of(), _sp.method_36454(), _sp.method_36455(), true);
					_sp.field_13987.method_14364(new class_2696(_sp.method_31549()));
					for (class_1293 _effectinstance : _sp.method_6026())
						_sp.field_13987.method_14364(new class_2783(_sp.method_5628(), _effectinstance, false));
					_sp.field_13987.method_14364(new class_2673(1032, class_2338.field_10980, 0, false));
				}
			}
			{
				// Previous and current coordinates are both set to the spawn block, so the two
				// tracked points agree after the jump.
				TilemanModVariables.PlayerVariables _vars = entity.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
				_vars.player_coords_prev = new class_243(world.method_8401().method_56126().method_10263(),
						world.method_8401().method_56126().method_10264(), world.method_8401().method_56126().method_10260());
				_vars.markSyncDirty();
			}
			{
				TilemanModVariables.PlayerVariables _vars = entity.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
				_vars.player_coords_current = new class_243(world.method_8401().method_56126().method_10263(),
						world.method_8401().method_56126().method_10264(), world.method_8401().method_56126().method_10260());
				_vars.markSyncDirty();
			}
			// Unlike the start procedure, these values are not floored or offset by 0.5, so the
			// entity lands on the block corner: a spawn at (-12, 64, 7) gives exactly -12.0, 64.0,
			// 7.0.
			entity.method_5859(world.method_8401().method_56126().method_10263(), world.method_8401().method_56126().method_10264(),
					world.method_8401().method_56126().method_10260());
			if (entity instanceof class_3222 _serverPlayer)
				_serverPlayer.field_13987.method_14363(world.method_8401().method_56126().method_10263(), world.method_8401().method_56126().method_10264(),
						world.method_8401().method_56126().method_10260(), entity.method_36454(), entity.method_36455());
		} else {
			// The message is sent only from the server side. On the client, a disabled run does
			// nothing.
			if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
				_player.method_7353(class_2561.method_43470("UnStuck is disabled on this run."), false);
		}
	}
}
