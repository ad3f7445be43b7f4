// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each play payload id, one registry per direction.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public interface PayloadTypeRegistry<B extends class_2540> {
	/** Throws IllegalArgumentException when the id is already registered here. */
	<T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

	/** Stand-in helper: the codec registered for this id, or null. */
	class_9139<? super B, ? extends class_8710> getCodec(class_8710.class_9154<?> id);

	/** Stand-in helper: writes the payload into buf with the codec registered for its id and reads a copy back. */
	@SuppressWarnings("unchecked")
	default class_8710 writeAndRead(class_8710 payload, B buf) {
		class_9139<B, class_8710> codec = (class_9139<B, class_8710>) getCodec(payload.method_56479());
		if (codec == null) {
			throw new IllegalArgumentException("Payload type " + payload.method_56479().comp_2242() + " is not registered");
		}
		codec.encode(buf, payload);
		return codec.decode(buf);
	}

	static PayloadTypeRegistry<class_9129> playS2C() {
		return PayloadTypeRegistryImpl.PLAY_S2C;
	}

	static PayloadTypeRegistry<class_9129> playC2S() {
		return PayloadTypeRegistryImpl.PLAY_C2S;
	}
}
