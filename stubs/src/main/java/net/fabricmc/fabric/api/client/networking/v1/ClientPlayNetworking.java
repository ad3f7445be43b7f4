// Stand-in for Fabric API's ClientPlayNetworking: client payload receivers, and sends to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	private ClientPlayNetworking() {
	}

	/** Returns false when a receiver is already registered for this id. */
	public static synchronized <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		Objects.requireNonNull(type, "type");
		Objects.requireNonNull(handler, "handler");
		return RECEIVERS.putIfAbsent(type, handler) == null;
	}

	public static void send(class_8710 payload) {
		class_746 player = class_310.method_1551().field_1724;
		if (player == null) {
			throw new IllegalStateException("Cannot send payloads when not in game");
		}
		// The payload is encoded and decoded with its C2S codec, then handed straight to the
		// server receiver on the calling thread, unlike Fabric API, which sends it over the
		// connection.
		ServerPlayNetworking.receiveFromClient(PayloadTypeRegistry.playC2S().writeAndRead(payload, new class_9129(player.method_56673())));
	}

	/** Stand-in helper: hands a payload sent to this machine's player to its client receiver, if any. */
	@SuppressWarnings("unchecked")
	public static void receiveFromServer(class_8710 payload) {
		PlayPayloadHandler<class_8710> handler;
		synchronized (ClientPlayNetworking.class) {
			handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
		}
		if (handler == null) {
			return;
		}
		class_310 client = class_310.method_1551();
		handler.receive(payload, new ClientContext(client, client.field_1724, ClientPlayNetworking::send));
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public interface Context {
		class_310 client();

		class_746 player();

		PacketSender responseSender();
	}

	private record ClientContext(class_310 client, class_746 player, PacketSender responseSender) implements Context {
	}
}
