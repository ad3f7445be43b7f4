// Stand-in for DataFixerUpper's MapCodec: a codec for one named key of an NbtCompound.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

import net.minecraft.class_2487;
import net.minecraft.class_2520;

public class MapCodec<A> {
	private final String name;
	private final Codec<A> codec;
	private final boolean optional;
	private final A fallback;

	MapCodec(String name, Codec<A> codec, boolean optional, A fallback) {
		this.name = name;
		this.codec = codec;
		this.optional = optional;
		this.fallback = fallback;
	}

	/** Falls back to value when the key is missing or can't be decoded. */
	public MapCodec<A> orElse(A value) {
		return new MapCodec<>(name, codec, true, value);
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}

	/** Stand-in helper: writes value under this key of nbt. */
	public void encode(A value, class_2487 nbt) {
		nbt.method_10566(name, codec.encode(value));
	}

	/** Stand-in helper: reads this key of nbt. */
	public A decode(class_2487 nbt) {
		class_2520 tag = nbt.get(name);
		if (!optional) {
			if (tag == null)
				throw new IllegalArgumentException("No key " + name + " in " + nbt);
			return codec.decode(tag);
		}
		if (tag == null)
			return fallback;
		try {
			return codec.decode(tag);
		} catch (IllegalArgumentException e) {
			return fallback;
		}
	}
}
