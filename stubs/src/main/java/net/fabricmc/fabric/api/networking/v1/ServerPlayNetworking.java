// Stand-in for Fabric API's ServerPlayNetworking: server payload receivers, and sends to a player's client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	private ServerPlayNetworking() {
	}

	/** Returns false when a receiver is already registered for this id. */
	public static synchronized <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		Objects.requireNonNull(type, "type");
		Objects.requireNonNull(handler, "handler");
		return RECEIVERS.putIfAbsent(type, handler) == null;
	}

	// The payload always goes through its codec; only this machine's own player has a client here, so a copy
	// sent to any other player is dropped.
	public static void send(class_3222 player, class_8710 payload) {
		class_8710 copy = PayloadTypeRegistry.playS2C().writeAndRead(payload, new class_9129(player.method_56673()));
		if (player == class_310.method_1551().serverPlayer) {
			ClientPlayNetworking.receiveFromServer(copy);
		}
	}

	/** Stand-in helper: hands a payload sent by this machine's client to its server receiver, if any. */
	@SuppressWarnings("unchecked")
	public static void receiveFromClient(class_8710 payload) {
		PlayPayloadHandler<class_8710> handler;
		synchronized (ServerPlayNetworking.class) {
			handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
		}
		class_3222 player = class_310.method_1551().serverPlayer;
		if (handler == null || player == null) {
			return;
		}
		handler.receive(payload, new ServerContext(player.method_5682(), player, reply -> send(player, reply)));
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public interface Context {
		MinecraftServer server();

		class_3222 player();

		PacketSender responseSender();
	}

	private record ServerContext(MinecraftServer server, class_3222 player, PacketSender responseSender) implements Context {
	}
}
