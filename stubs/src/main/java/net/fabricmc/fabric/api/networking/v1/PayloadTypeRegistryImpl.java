// Stand-in for Fabric API's payload registry implementation: keeps the codecs registered by id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Keeps one codec per payload id in a map guarded by the instance lock; a second registration of
 * an id throws.
 */
final class PayloadTypeRegistryImpl<B extends class_2540> implements PayloadTypeRegistry<B> {
	static final PayloadTypeRegistryImpl<class_9129> PLAY_S2C = new PayloadTypeRegistryImpl<>("play S2C");
	static final PayloadTypeRegistryImpl<class_9129> PLAY_C2S = new PayloadTypeRegistryImpl<>("play C2S");

	private final String name;
	private final Map<class_8710.class_9154<?>, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

	private PayloadTypeRegistryImpl(String name) {
		this.name = name;
	}

	@Override
	public synchronized <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
		Objects.requireNonNull(id, "id");
		Objects.requireNonNull(codec, "codec");
		if (codecs.containsKey(id)) {
			throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered in " + name);
		}
		codecs.put(id, codec);
		return new class_8710.class_9155<>(id, codec);
	}

	@Override
	public synchronized class_9139<? super B, ? extends class_8710> getCodec(class_8710.class_9154<?> id) {
		return codecs.get(id);
	}
}
