// Stand-in host console: plays Minecraft's and Fabric Loader's part. It loads the mod's entrypoints from fabric.mod.json, then carries out typed actions, one a line, and prints what the game would show.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_268;
import net.minecraft.class_2741;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public class HostConsole {
	// Where everything the game shows is printed.
	public static PrintStream out = System.out;
	private static boolean loaded;
	private static final Map<String, AttachmentType<?>> attachmentTypes = new HashMap<>();
	private MinecraftServer server;
	private final Map<String, class_2487> playerData = new LinkedHashMap<>();

	public static void main(String[] args) throws IOException {
		new HostConsole(System.out).run(new InputStreamReader(System.in, StandardCharsets.UTF_8));
	}

	// A new world; the mod's entrypoints are called once for the whole process, as the game does.
	public HostConsole(PrintStream out) throws IOException {
		HostConsole.out = out;
		class_310 client = class_310.method_1551();
		client.field_1687 = null;
		client.field_1724 = null;
		client.serverPlayer = null;
		if (!loaded) {
			loaded = true;
			JsonObject entrypoints;
			try (Reader json = new InputStreamReader(HostConsole.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
				entrypoints = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints");
			}
			// Each entry is read as a bare class name and built with its public no-argument
			// constructor. Fabric Loader also accepts entry objects with an adapter and value, and
			// Class::member references, which this host cannot load. An absent main or client list
			// fails here, while the loader treats it as empty.
			for (JsonElement main : entrypoints.getAsJsonArray("main"))
				((ModInitializer) instantiate(main)).onInitialize();
			for (JsonElement main : entrypoints.getAsJsonArray("client"))
				((ClientModInitializer) instantiate(main)).onInitializeClient();
			ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(client);
		}
		server = new MinecraftServer(new class_2487());
	}

	private static Object instantiate(JsonElement entrypoint) {
		try {
			return Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make entrypoint " + entrypoint, e);
		}
	}

	public void run(Reader input) throws IOException {
		BufferedReader lines = new BufferedReader(input);
		for (String line; (line = lines.readLine()) != null;) {
			line = line.trim();
			if (!line.isEmpty() && !line.startsWith("#"))
				act(line);
		}
	}

	public void act(String line) {
		String[] word = line.split("\\s+");
		switch (word[0]) {
			case "join" -> join(word[1], word.length >= 5 ? new class_243(Double.parseDouble(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4])) : null);
			case "move" -> player(word[1]).setPos(Double.parseDouble(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4]));
			case "tick" -> {
				for (int i = word.length > 1 ? Integer.parseInt(word[1]) : 1; i > 0; i--)
					tick();
			}
			case "kill" -> kill(word[1], word[2]);
			case "portal" -> portal(player(word[1]), word[2], Double.parseDouble(word[3]), Double.parseDouble(word[4]), Double.parseDouble(word[5]), word[6]);
			case "respawn" -> respawn(player(word[1]));
			case "key" -> class_304.byTranslationKey(word[1]).press();
			case "render" -> render();
			case "status" -> status(player(word[1]));
			case "rules" -> {
				class_2338 spawn = server.levelProperties().method_56126();
				out.println("[rules] spawn " + spawn.method_10263() + " " + spawn.method_10264() + " " + spawn.method_10260());
				server.levelProperties().gameRules.setRules().forEach((name, value) -> out.println("[rule] " + name + " " + value));
			}
			case "restart" -> restart();
			default -> {
				if (word.length > 1 && word[1].startsWith("/")) {
					class_3222 player = player(word[0]);
					server.method_3734().method_44252(player.commandSource(), line.substring(word[0].length()).trim());
				} else {
					out.println("[host] unknown action: " + line);
				}
			}
		}
	}

	// Stand-in helpers for tests: the running server, and a player by name.
	public MinecraftServer server() {
		return server;
	}

	public class_3222 player(String name) {
		for (class_3222 player : server.method_3760().method_14571())
			if (player.method_7334().getName().equals(name))
				return player;
		throw new IllegalArgumentException("No player named " + name);
	}

	private class_3218 world(String dimension) {
		for (class_3218 world : server.worlds())
			if (world.method_27983().method_29177().method_12832().equals(dimension))
				return world;
		throw new IllegalArgumentException("No dimension " + dimension);
	}

	private void join(String name, class_243 at) {
		class_2487 saved = playerData.remove(name);
		class_2338 spawn = server.levelProperties().method_56126();
		class_3218 world = saved != null ? world(saved.method_68564("Dimension", "overworld")) : server.method_30002();
		class_243 pos = saved != null ? new class_243(saved.method_68563("X", 0), saved.method_68563("Y", 0), saved.method_68563("Z", 0))
				: at != null ? at : new class_243(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
		class_3222 player = new class_3222(world, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name), pos.field_1352, pos.field_1351, pos.field_1350);
		if (saved != null)
			load(player, saved);
		world.method_18456().add(player);
		server.method_3760().method_14571().add(player);
		if (class_310.method_1551().serverPlayer == null)
			connectClient(player);
		// The packet sender given to JOIN listeners drops every payload, whereas Fabric API's
		// sender delivers it to the joining client.
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, payload -> {
		}, server);
		ServerPlayerEvents.JOIN.invoker().onJoin(player);
	}

	// This machine's client follows the given server player: its level and its own client player.
	private void connectClient(class_3222 player) {
		class_310 client = class_310.method_1551();
		client.serverPlayer = player;
		client.field_1724 = new class_746(null, player.method_7334(), player.method_23317(), player.method_23318(), player.method_23321());
		followWorld(client);
	}

	private void followWorld(class_310 client) {
		class_3218 world = client.serverPlayer.method_51469();
		if (client.field_1687 == null || client.field_1687.method_27983() != world.method_27983()) {
			client.field_1687 = new class_638(world.method_27983(), world.blocks(), world.method_8401());
			client.field_1687.method_18456().add(client.field_1724);
			client.field_1724.setWorld(client.field_1687);
		}
	}

	private void tick() {
		class_310 client = class_310.method_1551();
		// Only end-of-tick events fire here: the client's first, then one for each server world.
		// Fabric API's start-of-tick events and END_SERVER_TICK are never called by this host.
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
		if (client.field_1687 != null)
			ClientTickEvents.END_WORLD_TICK.invoker().onEndTick(client.field_1687);
		for (class_3218 world : server.worlds())
			ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
		List<class_1297> players = new ArrayList<>(server.method_3760().method_14571());
		if (client.field_1724 != null)
			players.add(client.field_1724);
		for (class_1297 player : players) {
			class_243 moved = player.method_19538().method_1031(player.velocity().field_1352, player.velocity().field_1351, player.velocity().field_1350);
			player.setPos(moved.field_1352, moved.field_1351, moved.field_1350);
			player.setVelocity(class_243.field_1353);
		}
		if (client.serverPlayer != null) {
			followWorld(client);
			client.field_1724.setPos(client.serverPlayer.method_23317(), client.serverPlayer.method_23318(), client.serverPlayer.method_23321());
		}
	}

	private void kill(String killerName, String victimName) {
		class_1297 killer = findPlayer(killerName);
		class_1297 victim = findPlayer(victimName);
		class_3218 world = killer != null ? (class_3218) killer.method_37908() : victim != null ? (class_3218) victim.method_37908() : server.method_30002();
		if (killer == null)
			killer = new class_1309(world, killerName, UUID.randomUUID(), 0, 64, 0);
		if (victim == null)
			victim = new class_1309(world, victimName, UUID.randomUUID(), 0, 64, 0);
		// Only ALLOW_DEATH runs, and its answer is ignored, so nothing dies and no later death
		// event fires, unlike the game. A name with no player behind it becomes a new living
		// entity at 0, 64, 0.
		ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath((class_1309) victim, new class_1282(killer), 20.0F);
	}

	private class_3222 findPlayer(String name) {
		for (class_3222 player : server.method_3760().method_14571())
			if (player.method_7334().getName().equals(name))
				return player;
		return null;
	}

	private void portal(class_3222 player, String dimension, double x, double y, double z, String axis) {
		class_3218 origin = player.method_51469();
		class_3218 destination = world(dimension);
		if (!axis.equals("none")) {
			class_2350.class_2351 along = axis.equals("x") ? class_2350.class_2351.field_11048 : class_2350.class_2351.field_11051;
			class_2338 first = class_2338.method_49637(x, y, z);
			destination.setBlock(first, class_2246.field_10316.withValue(class_2741.field_12529, along));
			destination.setBlock(axis.equals("x") ? new class_2338(first.method_10263() + 1, first.method_10264(), first.method_10260()) : new class_2338(first.method_10263(), first.method_10264(), first.method_10260() + 1),
					class_2246.field_10316.withValue(class_2741.field_12529, along));
		}
		player.moveToWorld(destination, x, y, z);
		if (player == class_310.method_1551().serverPlayer)
			followWorld(class_310.method_1551());
		ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(player, origin, destination);
	}

	private void respawn(class_3222 oldPlayer) {
		class_3218 overworld = server.method_30002();
		class_2338 spawn = server.levelProperties().method_56126();
		// Respawn always lands at the overworld's world spawn, centred on its block, as if the
		// player had no respawn point of their own.
		class_3222 newPlayer = new class_3222(overworld, oldPlayer.method_7334(), spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
		newPlayer.method_7336(oldPlayer.method_68876());
		oldPlayer.method_51469().method_18456().remove(oldPlayer);
		server.method_3760().method_14571().set(server.method_3760().method_14571().indexOf(oldPlayer), newPlayer);
		// Only COPY_FROM listeners run, always with alive false. Attachments marked copyOnDeath
		// are not carried over here, while Fabric API copies them to the respawned player.
		ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(oldPlayer, newPlayer, false);
		overworld.method_18456().add(newPlayer);
		if (class_310.method_1551().serverPlayer == oldPlayer) {
			class_310.method_1551().field_1687 = null;
			connectClient(newPlayer);
		}
		ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(oldPlayer, newPlayer, false);
	}

	private void render() {
		class_310 client = class_310.method_1551();
		class_243 camera = client.field_1724 == null ? class_243.field_1353 : client.field_1724.method_19538();
		class_4588 quads = new class_4588() {
			private final List<float[]> corners = new ArrayList<>();

			@Override
			public class_4588 method_22912(float x, float y, float z) {
				corners.add(new float[] {(float) (x + camera.field_1352), (float) (y + camera.field_1351), (float) (z + camera.field_1350)});
				return this;
			}

			@Override
			public class_4588 method_22915(float red, float green, float blue, float alpha) {
				if (corners.size() == 4) {
					float[] a = corners.get(0);
					float[] c = corners.get(2);
					// A quad prints on the colour call that follows its fourth vertex. It shows
					// the x and z span of corners one and three at corner one's height, and every
					// render layer shares this printer instead of drawing.
					out.println("[quad] " + number(Math.min(a[0], c[0])) + " " + number(a[1]) + " " + number(Math.min(a[2], c[2])) + " " + number(Math.max(a[0], c[0])) + " " + number(Math.max(a[2], c[2])) + " "
							+ number(red) + " " + number(green) + " " + number(blue) + " " + number(alpha));
					corners.clear();
				}
				return this;
			}
		};
		class_4587 matrices = new class_4587();
		class_4597 consumers = layer -> quads;
		class_4184 cameraAt = new class_4184(camera);
		WorldRenderEvents.LAST.invoker().onLast(new WorldRenderContext() {
			@Override
			public class_4587 matrixStack() {
				return matrices;
			}

			@Override
			public class_4597 consumers() {
				return consumers;
			}

			@Override
			public class_4184 camera() {
				return cameraAt;
			}

			@Override
			public class_638 world() {
				return client.field_1687;
			}
		});
	}

	private static String number(double value) {
		return new BigDecimal(value).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	private void status(class_3222 player) {
		class_268 team = player.method_37908().method_8428().method_1164(player.method_7334().getName());
		out.println("[status " + player.method_7334().getName() + "] " + player.method_37908().method_27983().method_29177().method_12832() + " " + number(player.method_23317()) + " " + number(player.method_23318()) + " "
				+ number(player.method_23321()) + " " + player.method_68876().method_8381() + " health " + number(player.method_6032()) + " food " + player.method_7344().method_7586() + " items "
				+ player.method_31548().stacks.size() + " team " + (team == null ? "none" : team.method_1197()));
	}

	// Saves the world and every player, drops every object, starts again from that save, and the same players join again.
	private void restart() {
		List<String> names = new ArrayList<>();
		for (class_3222 player : server.method_3760().method_14571()) {
			names.add(player.method_7334().getName());
			playerData.put(player.method_7334().getName(), save(player));
		}
		class_2487 save = server.save();
		class_310 client = class_310.method_1551();
		client.field_1687 = null;
		client.field_1724 = null;
		client.serverPlayer = null;
		server = new MinecraftServer(save);
		for (String name : names)
			join(name, null);
	}

	/**
	 * Only dimension, position, game mode, health, food, item count and persistent attachments
	 * survive a restart; the game saves far more of a player.
	 */
	private static class_2487 save(class_3222 player) {
		class_2487 nbt = new class_2487();
		nbt.method_10582("Dimension", player.method_51469().method_27983().method_29177().method_12832());
		nbt.method_10549("X", player.method_23317());
		nbt.method_10549("Y", player.method_23318());
		nbt.method_10549("Z", player.method_23321());
		nbt.method_10582("GameMode", player.method_68876().name());
		nbt.method_10549("Health", player.method_6032());
		nbt.method_10569("Food", player.method_7344().method_7586());
		nbt.method_10569("Items", player.method_31548().stacks.size());
		class_2487 attachments = new class_2487();
		player.attachments().forEach((type, value) -> {
			if (type.isPersistent()) {
				attachmentTypes.put(type.identifier().toString(), type);
				attachments.method_10566(type.identifier().toString(), encode(type, value));
			}
		});
		nbt.method_10566("Attachments", attachments);
		return nbt;
	}

	@SuppressWarnings("unchecked")
	private static <A> class_2520 encode(AttachmentType<A> type, Object value) {
		return type.persistenceCodec().encode((A) value);
	}

	@SuppressWarnings("unchecked")
	private static void load(class_3222 player, class_2487 nbt) {
		player.method_7336(class_1934.valueOf(nbt.method_68564("GameMode", "field_9215")));
		player.method_6033((float) nbt.method_68563("Health", 20));
		player.method_7344().method_7580(nbt.method_68083("Food", 20));
		for (int i = nbt.method_68083("Items", 0); i > 0; i--)
			player.method_31548().stacks.add("item");
		nbt.method_10562("Attachments").ifPresent(attachments -> attachments.getKeys().forEach(id -> {
			AttachmentType<Object> type = (AttachmentType<Object>) attachmentTypes.get(id);
			player.setAttached(type, type.persistenceCodec().decode(attachments.get(id)));
		}));
	}
}
