/*
 * Holds the mod's per-player, per-level and game-wide state, saves it and mirrors it to clients.
 * PlayerVariables lives in a persistent player attachment, WorldVariables is saved per level, and
 * MapVariables is saved once in the class_1937.field_25179 level's storage. variablesLoad must run
 * once to register the two payload types and the server hooks. Those hooks push a full copy of the
 * data on join, respawn and change of world, and again at the end of a tick whenever a _syncDirty
 * flag is set, clearing the flag after sending. On the client, the handleData methods copy
 * received data into the player's attachment or into the static clientSide instances that get
 * returns off the server.
 */
package net.taltebex.tileman.network;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.taltebex.tileman.event.PlayerEvents;
import net.minecraft.class_10741;
import net.minecraft.class_11352;
import net.minecraft.class_11362;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_18;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5425;
import net.minecraft.class_7225;
import net.minecraft.class_8710;
import net.minecraft.class_8942;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class TilemanModVariables {

	/**
	 * Keyed as tileman:player_variables. getAttachedOrCreate on a player without one runs the
	 * no-arg constructor, so first access yields the field initializer values; saving and loading
	 * go through PlayerVariables.CODEC.
	 */
	public static final AttachmentType<PlayerVariables> PLAYER_VARIABLES = AttachmentRegistry.create(class_2960.method_60655("tileman", "player_variables"),
			builder -> builder.persistent(PlayerVariables.CODEC)
					.initializer(PlayerVariables::new));

	/**
	 * Call once during mod setup. Each payload type is registered here before the hooks that send
	 * it, and the hooks only send from the server.
	 */
	public static void variablesLoad() {
		PayloadTypeRegistry.playS2C().register(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC);
		// On join the player gets a full copy; getAttachedOrCreate also creates the attachment
		// here if the player had none.
		ServerPlayerEvents.JOIN.register(player -> ServerPlayNetworking.send(player, new PlayerVariablesSyncMessage(player.getAttachedOrCreate(PLAYER_VARIABLES))));
		// The payload is built from oldPlayer's attachment, not newPlayer's; COPY_FROM below
		// copies those field values into newPlayer's attachment.
		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> ServerPlayNetworking.send(newPlayer, new PlayerVariablesSyncMessage(oldPlayer.getAttachedOrCreate(PLAYER_VARIABLES))));
		// The player's data is resent after each change of world so the client copy stays current
		// across the move.
		ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> {
			if (!destination.method_8608()) {
				ServerPlayNetworking.send(player, new PlayerVariablesSyncMessage(player.getAttachedOrCreate(PLAYER_VARIABLES)));
			}
		});
		// Sends at most one player sync per player per tick, however many times markSyncDirty was
		// called. Entities that are not class_3222 are ignored.
		PlayerEvents.END_PLAYER_TICK.register(entity -> {
			if (entity instanceof class_3222 player) {
				if (player.getAttachedOrCreate(PLAYER_VARIABLES)._syncDirty) {
					ServerPlayNetworking.send(player, new PlayerVariablesSyncMessage(player.getAttachedOrCreate(PLAYER_VARIABLES)));
					// Cleared only after the send, so a markSyncDirty in a later tick triggers
					// that tick's send.
					player.getAttachedOrCreate(PLAYER_VARIABLES)._syncDirty = false;
				}
			}
		});
		// Builds a new PlayerVariables for the replacement player, copying each of the eleven
		// persisted fields by assignment. _syncDirty is not copied, so the clone starts clean. A
		// field added to PlayerVariables must also be copied here, or it resets to its initializer
		// whenever this copy runs.
		ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
			PlayerVariables original = oldPlayer.getAttachedOrCreate(PLAYER_VARIABLES);
			PlayerVariables clone = new PlayerVariables();
			clone.tile_unlock_mode = original.tile_unlock_mode;
			clone.tile_colour_R = original.tile_colour_R;
			clone.tile_colour_G = original.tile_colour_G;
			clone.tile_colour_B = original.tile_colour_B;
			clone.portal_pause = original.portal_pause;
			clone.tile_colour_A = original.tile_colour_A;
			clone.hud = original.hud;
			clone.player_first_time = original.player_first_time;
			clone.tile_unlock_text = original.tile_unlock_text;
			clone.player_coords_current = original.player_coords_current;
			clone.player_coords_prev = original.player_coords_prev;
			newPlayer.setAttached(PLAYER_VARIABLES, clone);
		});
		// Saved-data payload type; throughout this file dataType 0 carries MapVariables and 1
		// carries WorldVariables.
		PayloadTypeRegistry.playS2C().register(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC);
		ServerPlayerEvents.JOIN.register(player -> {
			// Both objects are looked up from the player's current level; map data resolves to the
			// one shared instance.
			class_18 mapdata = MapVariables.get(player.method_51469());
			class_18 worlddata = WorldVariables.get(player.method_51469());
			if (mapdata != null)
				ServerPlayNetworking.send(player, new SavedDataSyncMessage(0, mapdata));
			if (worlddata != null)
				ServerPlayNetworking.send(player, new SavedDataSyncMessage(1, worlddata));
		});
		// Only the per-level world data is resent. Map data is the same instance whatever the
		// level, so the client copy is still current.
		ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> {
			if (!destination.method_8608()) {
				class_18 worlddata = WorldVariables.get(player.method_51469());
				if (worlddata != null)
					ServerPlayNetworking.send(player, new SavedDataSyncMessage(1, worlddata));
			}
		});
		// Push dirty world and map data to the players of each ticking level
		ServerTickEvents.END_WORLD_TICK.register(level -> {
			// Each level has its own WorldVariables, so its dirty flag reaches only that level's
			// players.
			WorldVariables worldVariables = WorldVariables.get(level);
			if (worldVariables._syncDirty) {
				level.method_18456().forEach(player -> ServerPlayNetworking.send(player, new SavedDataSyncMessage(1, worldVariables)));
				worldVariables._syncDirty = false;
			}
			// Map data is one shared instance, so the first level to tick after a markSyncDirty
			// sends it to every player on the server and clears the flag; later levels in the same
			// tick see it clean.
			MapVariables mapVariables = MapVariables.get(level);
			if (mapVariables._syncDirty) {
				level.method_8503().method_3760().method_14571().forEach(player -> ServerPlayNetworking.send(player, new SavedDataSyncMessage(0, mapVariables)));
				mapVariables._syncDirty = false;
			}
		});
	}

	/**
	 * Per-player state kept in the PLAYER_VARIABLES attachment. It has two serial forms that must
	 * agree on keys: CODEC for attachment persistence, and serialize/deserialize for network sync.
	 */
	public static class PlayerVariables {
		/**
		 * Missing keys fall back to orElse values that differ from the field initializers. Data
		 * without tile_colour_A decodes as 0.0, while a new PlayerVariables starts at 0.5; a
		 * missing player_first_time decodes as false rather than true. The eleven fields in group
		 * and in apply must stay in the same order.
		 */
		public static final Codec<PlayerVariables> CODEC = RecordCodecBuilder.create(builder -> builder.group(
				Codec.BOOL.fieldOf("tile_unlock_mode").orElse(false).forGetter(vars -> vars.tile_unlock_mode),
				Codec.DOUBLE.fieldOf("tile_colour_R").orElse(0.0).forGetter(vars -> vars.tile_colour_R),
				Codec.DOUBLE.fieldOf("tile_colour_G").orElse(0.0).forGetter(vars -> vars.tile_colour_G),
				Codec.DOUBLE.fieldOf("tile_colour_B").orElse(0.0).forGetter(vars -> vars.tile_colour_B),
				Codec.DOUBLE.fieldOf("portal_pause").orElse(0.0).forGetter(vars -> vars.portal_pause),
				Codec.DOUBLE.fieldOf("tile_colour_A").orElse(0.0).forGetter(vars -> vars.tile_colour_A),
				Codec.BOOL.fieldOf("hud").orElse(false).forGetter(vars -> vars.hud),
				Codec.BOOL.fieldOf("player_first_time").orElse(false).forGetter(vars -> vars.player_first_time),
				Codec.STRING.fieldOf("tile_unlock_text").orElse("").forGetter(vars -> vars.tile_unlock_text),
				class_243.field_38277.fieldOf("player_coords_current").orElse(class_243.field_1353).forGetter(vars -> vars.player_coords_current),
				class_243.field_38277.fieldOf("player_coords_prev").orElse(class_243.field_1353).forGetter(vars -> vars.player_coords_prev)
		).apply(builder, (tileUnlockMode, tileColourR, tileColourG, tileColourB, portalPause, tileColourA, hud, playerFirstTime, tileUnlockText, playerCoordsCurrent, playerCoordsPrev) -> new PlayerVariables(tileUnlockMode, tileColourR, tileColourG, tileColourB, portalPause, tileColourA, hud, playerFirstTime, tileUnlockText, playerCoordsCurrent, playerCoordsPrev)));

		/**
		 * Neither CODEC nor serialize includes this flag. Being package-private, it is set from
		 * outside the package only through markSyncDirty, and the end-of-tick hook in
		 * variablesLoad clears it after sending.
		 */
		boolean _syncDirty = false;
		public boolean tile_unlock_mode = false;
		public double tile_colour_R = 0;
		public double tile_colour_G = 1;
		public double tile_colour_B = 1;
		public double portal_pause = 0;
		public double tile_colour_A = 0.5;
		public boolean hud = false;
		public boolean player_first_time = true;
		public String tile_unlock_text = "§dDISABLED";
		public class_243 player_coords_current = class_243.field_1353;
		public class_243 player_coords_prev = class_243.field_1353;

		/**
		 * Used by the attachment initializer, COPY_FROM and the stream decoder; it starts from the
		 * field initializer values.
		 */
		public PlayerVariables() {}

		/**
		 * Target of CODEC's apply; the arguments arrive in the codec's field order.
		 */
		public PlayerVariables(boolean tile_unlock_mode, double tile_colour_R, double tile_colour_G, double tile_colour_B, double portal_pause, double tile_colour_A, boolean hud, boolean player_first_time, String tile_unlock_text, class_243 player_coords_current, class_243 player_coords_prev) {
			this.tile_unlock_mode = tile_unlock_mode;
			this.tile_colour_R = tile_colour_R;
			this.tile_colour_G = tile_colour_G;
			this.tile_colour_B = tile_colour_B;
			this.portal_pause = portal_pause;
			this.tile_colour_A = tile_colour_A;
			this.hud = hud;
			this.player_first_time = player_first_time;
			this.tile_unlock_text = tile_unlock_text;
			this.player_coords_current = player_coords_current;
			this.player_coords_prev = player_coords_prev;
		}

		/**
		 * Writes the same eleven keys CODEC uses, and deserialize reads them back. A new field
		 * needs an entry here, in deserialize and in CODEC.
		 */
		public void serialize(class_11372 output) {
			output.method_71472("tile_unlock_mode", this.tile_unlock_mode);
			output.method_71463("tile_colour_R", this.tile_colour_R);
			output.method_71463("tile_colour_G", this.tile_colour_G);
			output.method_71463("tile_colour_B", this.tile_colour_B);
			output.method_71463("portal_pause", this.portal_pause);
			output.method_71463("tile_colour_A", this.tile_colour_A);
			output.method_71472("hud", this.hud);
			output.method_71472("player_first_time", this.player_first_time);
			output.method_71469("tile_unlock_text", this.tile_unlock_text);
			output.method_71468("player_coords_current", class_243.field_38277, this.player_coords_current);
			output.method_71468("player_coords_prev", class_243.field_38277, this.player_coords_prev);
		}

		/**
		 * Every key has a fallback, so absent keys do not throw. The fallbacks match CODEC's
		 * orElse values: input without tile_colour_G gives 0 here, though a new object holds 1.
		 */
		public void deserialize(class_11368 input) {
			this.tile_unlock_mode = input.method_71433("tile_unlock_mode", false);
			this.tile_colour_R = input.method_71422("tile_colour_R", 0);
			this.tile_colour_G = input.method_71422("tile_colour_G", 0);
			this.tile_colour_B = input.method_71422("tile_colour_B", 0);
			this.portal_pause = input.method_71422("portal_pause", 0);
			this.tile_colour_A = input.method_71422("tile_colour_A", 0);
			this.hud = input.method_71433("hud", false);
			this.player_first_time = input.method_71433("player_first_time", false);
			this.tile_unlock_text = input.method_71428("tile_unlock_text", "");
			// The vector fields decode through class_243.field_38277 and fall back to
			// class_243.field_1353, the same value the field initializers use.
			this.player_coords_current = input.method_71426("player_coords_current", class_243.field_38277).orElse(class_243.field_1353);
			this.player_coords_prev = input.method_71426("player_coords_prev", class_243.field_38277).orElse(class_243.field_1353);
		}

		/**
		 * This sets only the sync flag; unlike the saved-data classes, it does not call markDirty.
		 */
		public void markSyncDirty() {
			this._syncDirty = true;
		}
	}

	/**
	 * Carries a whole PlayerVariables from server to client each time, never a partial update.
	 */
	public record PlayerVariablesSyncMessage(PlayerVariables data) implements class_8710 {
		public static final class_8710.class_9154<PlayerVariablesSyncMessage> TYPE = new class_8710.class_9154<>(class_2960.method_60655("tileman", "player_variables_sync"));
		public static final class_9139<class_9129, PlayerVariablesSyncMessage> STREAM_CODEC = class_9139.method_56437(
				(class_9129 buffer, PlayerVariablesSyncMessage message) -> {
					// The player data is written into a fresh output, then into the buffer as one
					// value. The decoder reads that one value back, so both sides must keep this
					// single-value layout.
					class_11362 output = class_11362.method_71458(class_8942.field_60348);
					message.data.serialize(output);
					buffer.method_10794(output.method_71475());
				},
				(class_9129 buffer) -> {
					// Decoding starts from a new PlayerVariables whose fields deserialize then
					// overwrites.
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserialize(class_11352.method_71417(class_8942.field_60348, buffer.method_56349(), buffer.method_10798()));
					return message;
				});

		@Override
		public class_8710.class_9154<PlayerVariablesSyncMessage> method_56479() {
			return TYPE;
		}

		/**
		 * The update is queued through context.client().execute before the player's attachment is
		 * touched. Data is copied by serialize then deserialize into the existing attachment, so
		 * that object is updated in place rather than replaced, and its _syncDirty stays as it
		 * was.
		 */
		public static void handleData(final PlayerVariablesSyncMessage message, final ClientPlayNetworking.Context context) {
			if (message.data != null) {
				context.client().execute(() -> {
					class_11362 output = class_11362.method_71459(class_8942.field_60348, context.player().method_56673());
					message.data.serialize(output);
					context.player().getAttachedOrCreate(PLAYER_VARIABLES).deserialize(class_11352.method_71417(class_8942.field_60348, context.player().method_56673(), output.method_71475()));
				});
			}
		}
	}

	/**
	 * Per-level saved data with no fields: read and save carry nothing, so its saved and synced
	 * form is an empty class_2487.
	 */
	public static class WorldVariables extends class_18 {

		/**
		 * Registered under the id tileman_worldvars. New instances come from the no-arg
		 * constructor; stored ones are loaded through read and written through save, each given
		 * the lookup from ctx.method_67417().method_30349().
		 */
		public static final class_10741<WorldVariables> TYPE = new class_10741<>("tileman_worldvars", ctx -> new WorldVariables(),
				ctx -> class_2487.field_25128.xmap(tag -> {
							WorldVariables instance = new WorldVariables();
							instance.read(tag, ctx.method_67417().method_30349());
							return instance;
						},
						instance -> instance.save(new class_2487(), ctx.method_67417().method_30349())), null);

		/**
		 * Empty: any field added to WorldVariables must be read here and written in save, or it is
		 * neither kept on disk nor sent.
		 */
		public void read(class_2487 nbt, class_7225.class_7874 lookupProvider) {
		}

		public class_2487 save(class_2487 nbt, class_7225.class_7874 lookupProvider) {
			return nbt;
		}

		/**
		 * Package-private flag, cleared by the END_WORLD_TICK hook once the level's players have
		 * been sent the data.
		 */
		boolean _syncDirty = false;

		/**
		 * Both markDirty and _syncDirty are set; the tick handler acts only on _syncDirty.
		 */
		public void markSyncDirty() {
			this.method_80();
			this._syncDirty = true;
		}

		/**
		 * Single instance returned for any world that is not a class_3218;
		 * SavedDataSyncMessage.handleData copies received data into it.
		 */
		static WorldVariables clientSide = new WorldVariables();

		/**
		 * Each class_3218 level returns its own stored instance, and every other world shares
		 * clientSide.
		 */
		public static WorldVariables get(class_1936 world) {
			if (world instanceof class_3218 level)
				return level.method_17983().method_17924(TYPE);
			else
				return clientSide;
		}
	}

	/**
	 * Game-wide tile lists, counters and rule settings, one instance per server through get.
	 */
	public static class MapVariables extends class_18 {

		/**
		 * Same storage pattern as WorldVariables.TYPE, under the id tileman_mapvars.
		 */
		public static final class_10741<MapVariables> TYPE = new class_10741<>("tileman_mapvars", ctx -> new MapVariables(),
				ctx -> class_2487.field_25128.xmap(tag -> {
							MapVariables instance = new MapVariables();
							instance.read(tag, ctx.method_67417().method_30349());
							return instance;
						},
						instance -> instance.save(new class_2487(), ctx.method_67417().method_30349())), null);

		/**
		 * Tile lists per dimension, converted through NbtArrayLists on read and save; their
		 * element types are whatever loadGlobalMap produces.
		 */
		public ArrayList<Object> tiles_overworld = new ArrayList<>();
		public ArrayList<Object> tiles_nether = new ArrayList<>();
		public ArrayList<Object> tiles_end = new ArrayList<>();
		public double timer_hud = 0;
		public double timer_vis = 0;
		public boolean tileman_first_launch = true;
		public double tiles_available = 0;
		public double tiles_spent = 0;
		public boolean gamemode_tile_per_kill = true;
		public boolean gamemode_tile_per_xp = false;
		public double gamemode_free_tiles_amount = 0;
		public boolean gamemode_allow_unstuck = true;
		public double gamemode_tile_per_xp_tilesgiven = 1;
		public double gamemode_tile_per_kill_tilesgiven = 1;
		public double gamemode_tile_per_xp_xpneeded = 128;
		public boolean gamemode_tile_per_level = false;
		public double gamemode_tile_per_level_levelsneeded = 0;
		public double gamemode_tile_per_level_tilesgiven = 0;
		public double gamemode_end_grid_size_squared = 1;
		public double gamemode_spawn_grid_size_squared = 3;
		public double gamemode_tile_per_kill_counter = 0;
		public double gamemode_tile_per_level_counter = 0;
		public double gamemode_tile_per_xp_counter = 0;
		public String hud_string = "";
		public double timer_state = 0;
		public boolean gamemode_started = false;
		public boolean gamemode_tile_per_kill_quotas_can_increase = false;
		public double gamemode_tile_per_kill_increase_every_x_quota = 0;
		public double gamemode_tile_per_kill_x_quotas_hit = 0;
		public double gamemode_tile_per_kill_quota = 1;
		public double gamemode_tile_per_kill_quota_increase_amount = 1;

		/**
		 * Replaces every field from nbt. Absent keys take the fallback given, which often differs
		 * from the initializer: a compound without gamemode_tile_per_kill_quota reads 0 rather
		 * than 1, and tileman_first_launch reads false rather than true. The client also runs this
		 * on each synced copy.
		 */
		public void read(class_2487 nbt, class_7225.class_7874 lookupProvider) {
			this.tiles_overworld = NbtArrayLists.loadGlobalMap(nbt.method_68569("tiles_overworld"), lookupProvider);
			this.tiles_nether = NbtArrayLists.loadGlobalMap(nbt.method_68569("tiles_nether"), lookupProvider);
			this.tiles_end = NbtArrayLists.loadGlobalMap(nbt.method_68569("tiles_end"), lookupProvider);
			this.timer_hud = nbt.method_68563("timer_hud", 0);
			this.timer_vis = nbt.method_68563("timer_vis", 0);
			this.tileman_first_launch = nbt.method_68566("tileman_first_launch", false);
			this.tiles_available = nbt.method_68563("tiles_available", 0);
			this.tiles_spent = nbt.method_68563("tiles_spent", 0);
			this.gamemode_tile_per_kill = nbt.method_68566("gamemode_tile_per_kill", false);
			this.gamemode_tile_per_xp = nbt.method_68566("gamemode_tile_per_xp", false);
			this.gamemode_free_tiles_amount = nbt.method_68563("gamemode_free_tiles_amount", 0);
			this.gamemode_allow_unstuck = nbt.method_68566("gamemode_allow_unstuck", false);
			this.gamemode_tile_per_xp_tilesgiven = nbt.method_68563("gamemode_tile_per_xp_tilesgiven", 0);
			this.gamemode_tile_per_kill_tilesgiven = nbt.method_68563("gamemode_tile_per_kill_tilesgiven", 0);
			this.gamemode_tile_per_xp_xpneeded = nbt.method_68563("gamemode_tile_per_xp_xpneeded", 0);
			this.gamemode_tile_per_level = nbt.method_68566("gamemode_tile_per_level", false);
			this.gamemode_tile_per_level_levelsneeded = nbt.method_68563("gamemode_tile_per_level_levelsneeded", 0);
			this.gamemode_tile_per_level_tilesgiven = nbt.method_68563("gamemode_tile_per_level_tilesgiven", 0);
			this.gamemode_end_grid_size_squared = nbt.method_68563("gamemode_end_grid_size_squared", 0);
			this.gamemode_spawn_grid_size_squared = nbt.method_68563("gamemode_spawn_grid_size_squared", 0);
			this.gamemode_tile_per_kill_counter = nbt.method_68563("gamemode_tile_per_kill_counter", 0);
			this.gamemode_tile_per_level_counter = nbt.method_68563("gamemode_tile_per_level_counter", 0);
			this.gamemode_tile_per_xp_counter = nbt.method_68563("gamemode_tile_per_xp_counter", 0);
			this.hud_string = nbt.method_68564("hud_string", "");
			this.timer_state = nbt.method_68563("timer_state", 0);
			this.gamemode_started = nbt.method_68566("gamemode_started", false);
			this.gamemode_tile_per_kill_quotas_can_increase = nbt.method_68566("gamemode_tile_per_kill_quotas_can_increase", false);
			this.gamemode_tile_per_kill_increase_every_x_quota = nbt.method_68563("gamemode_tile_per_kill_increase_every_x_quota", 0);
			this.gamemode_tile_per_kill_x_quotas_hit = nbt.method_68563("gamemode_tile_per_kill_x_quotas_hit", 0);
			this.gamemode_tile_per_kill_quota = nbt.method_68563("gamemode_tile_per_kill_quota", 0);
			this.gamemode_tile_per_kill_quota_increase_amount = nbt.method_68563("gamemode_tile_per_kill_quota_increase_amount", 0);
		}

		/**
		 * Writes every field under the key read uses and returns the nbt passed in. This save/read
		 * pair is also the wire format of SavedDataSyncMessage and the client copy step.
		 */
		public class_2487 save(class_2487 nbt, class_7225.class_7874 lookupProvider) {
			nbt.method_10566("tiles_overworld", NbtArrayLists.saveGlobalMap(this.tiles_overworld));
			nbt.method_10566("tiles_nether", NbtArrayLists.saveGlobalMap(this.tiles_nether));
			nbt.method_10566("tiles_end", NbtArrayLists.saveGlobalMap(this.tiles_end));
			nbt.method_10549("timer_hud", this.timer_hud);
			nbt.method_10549("timer_vis", this.timer_vis);
			nbt.method_10556("tileman_first_launch", this.tileman_first_launch);
			nbt.method_10549("tiles_available", this.tiles_available);
			nbt.method_10549("tiles_spent", this.tiles_spent);
			nbt.method_10556("gamemode_tile_per_kill", this.gamemode_tile_per_kill);
			nbt.method_10556("gamemode_tile_per_xp", this.gamemode_tile_per_xp);
			nbt.method_10549("gamemode_free_tiles_amount", this.gamemode_free_tiles_amount);
			nbt.method_10556("gamemode_allow_unstuck", this.gamemode_allow_unstuck);
			nbt.method_10549("gamemode_tile_per_xp_tilesgiven", this.gamemode_tile_per_xp_tilesgiven);
			nbt.method_10549("gamemode_tile_per_kill_tilesgiven", this.gamemode_tile_per_kill_tilesgiven);
			nbt.method_10549("gamemode_tile_per_xp_xpneeded", this.gamemode_tile_per_xp_xpneeded);
			nbt.method_10556("gamemode_tile_per_level", this.gamemode_tile_per_level);
			nbt.method_10549("gamemode_tile_per_level_levelsneeded", this.gamemode_tile_per_level_levelsneeded);
			nbt.method_10549("gamemode_tile_per_level_tilesgiven", this.gamemode_tile_per_level_tilesgiven);
			nbt.method_10549("gamemode_end_grid_size_squared", this.gamemode_end_grid_size_squared);
			nbt.method_10549("gamemode_spawn_grid_size_squared", this.gamemode_spawn_grid_size_squared);
			nbt.method_10549("gamemode_tile_per_kill_counter", this.gamemode_tile_per_kill_counter);
			nbt.method_10549("gamemode_tile_per_level_counter", this.gamemode_tile_per_level_counter);
			nbt.method_10549("gamemode_tile_per_xp_counter", this.gamemode_tile_per_xp_counter);
			nbt.method_10582("hud_string", this.hud_string);
			nbt.method_10549("timer_state", this.timer_state);
			nbt.method_10556("gamemode_started", this.gamemode_started);
			nbt.method_10556("gamemode_tile_per_kill_quotas_can_increase", this.gamemode_tile_per_kill_quotas_can_increase);
			nbt.method_10549("gamemode_tile_per_kill_increase_every_x_quota", this.gamemode_tile_per_kill_increase_every_x_quota);
			nbt.method_10549("gamemode_tile_per_kill_x_quotas_hit", this.gamemode_tile_per_kill_x_quotas_hit);
			nbt.method_10549("gamemode_tile_per_kill_quota", this.gamemode_tile_per_kill_quota);
			nbt.method_10549("gamemode_tile_per_kill_quota_increase_amount", this.gamemode_tile_per_kill_quota_increase_amount);
			return nbt;
		}

		/**
		 * Package-private flag; the END_WORLD_TICK hook clears it after sending to every player.
		 */
		boolean _syncDirty = false;

		/**
		 * Same two steps as WorldVariables.markSyncDirty, but the send that follows goes to every
		 * player on the server, not one level's.
		 */
		public void markSyncDirty() {
			this.method_80();
			this._syncDirty = true;
		}

		/**
		 * Client copy shared by every lookup from a world that is not a class_5425;
		 * SavedDataSyncMessage.handleData updates it in place.
		 */
		static MapVariables clientSide = new MapVariables();

		// Map data is shared across dimensions and kept in the overworld's storage
		public static MapVariables get(class_1936 world) {
			// Any class_5425 resolves to the class_1937.field_25179 level's storage, so calls from
			// different levels return the same instance.
			if (world instanceof class_5425 serverLevelAccessor)
				return serverLevelAccessor.method_8410().method_8503().method_3847(class_1937.field_25179).method_17983().method_17924(TYPE);
			else
				return clientSide;
		}
	}

	/**
	 * Carries one saved-data object, tagged by dataType: 0 for MapVariables, 1 for WorldVariables.
	 */
	public record SavedDataSyncMessage(int dataType, class_18 data) implements class_8710 {
		public static final class_8710.class_9154<SavedDataSyncMessage> TYPE = new class_8710.class_9154<>(class_2960.method_60655("tileman", "saved_data_sync"));
		public static final class_9139<class_9129, SavedDataSyncMessage> STREAM_CODEC = class_9139.method_56437(
				(class_9129 buffer, SavedDataSyncMessage message) -> {
					// The int goes before the saved data, and the decoder reads them in that
					// order.
					buffer.method_53002(message.dataType);
					if (message.data instanceof MapVariables mapVariables)
						buffer.method_10794(mapVariables.save(new class_2487(), buffer.method_56349()));
					else if (message.data instanceof WorldVariables worldVariables)
						buffer.method_10794(worldVariables.save(new class_2487(), buffer.method_56349()));
				},
				(class_9129 buffer) -> {
					int dataType = buffer.readInt();
					class_2487 nbt = buffer.method_10798();
					class_18 data = null;
					if (nbt != null) {
						// Only 0 selects MapVariables; any other dataType, such as 1 or 5, builds
						// a WorldVariables. When method_10798 returns null, data stays null, which
						// handleData skips.
						data = dataType == 0 ? new MapVariables() : new WorldVariables();
						if (data instanceof MapVariables mapVariables)
							mapVariables.read(nbt, buffer.method_56349());
						else if (data instanceof WorldVariables worldVariables)
							worldVariables.read(nbt, buffer.method_56349());
					}
					return new SavedDataSyncMessage(dataType, data);
				});

		@Override
		public class_8710.class_9154<SavedDataSyncMessage> method_56479() {
			return TYPE;
		}

		/**
		 * Copies by save-then-read into the static clientSide instance instead of replacing it, so
		 * objects already returned by get stay current. The cast follows dataType, the same choice
		 * the decoder made.
		 */
		public static void handleData(final SavedDataSyncMessage message, final ClientPlayNetworking.Context context) {
			if (message.data != null)
				context.client().execute(() -> {
					if (message.dataType == 0)
						MapVariables.clientSide.read(((MapVariables) message.data).save(new class_2487(), context.player().method_56673()), context.player().method_56673());
					else
						WorldVariables.clientSide.read(((WorldVariables) message.data).save(new class_2487(), context.player().method_56673()), context.player().method_56673());
				});
		}
	}
}
