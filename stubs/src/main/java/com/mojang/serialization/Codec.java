// Stand-in for DataFixerUpper's Codec: turns a value into an NBT tag and back.
package com.mojang.serialization;

import com.mojang.serialization.codecs.PrimitiveCodec;

import java.util.function.Function;

import net.minecraft.class_2481;
import net.minecraft.class_2489;
import net.minecraft.class_2519;
import net.minecraft.class_2520;

public interface Codec<A> {
	PrimitiveCodec<Boolean> BOOL = PrimitiveCodec.of(value -> class_2481.of(value), tag -> number(tag).byteValue() != 0);
	PrimitiveCodec<Double> DOUBLE = PrimitiveCodec.of(value -> new class_2489(value), tag -> number(tag).doubleValue());
	PrimitiveCodec<String> STRING = PrimitiveCodec.of(value -> class_2519.method_23256(value), tag -> tag.method_68658().orElseThrow(() -> new IllegalArgumentException("Not a string: " + tag)));

	/** Stand-in helper: the tag for value. */
	class_2520 encode(A value);

	/** Stand-in helper: the value in tag; throws IllegalArgumentException if tag is of the wrong type. */
	A decode(class_2520 tag);

	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(name, this, false, null);
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return Codec.<S>of(value -> encode(from.apply(value)), tag -> to.apply(decode(tag)));
	}

	/** Stand-in helper: a codec from an encoding and a decoding function. */
	static <A> Codec<A> of(Function<A, class_2520> encoder, Function<class_2520, A> decoder) {
		return new Codec<>() {
			@Override
			public class_2520 encode(A value) {
				return encoder.apply(value);
			}

			@Override
			public A decode(class_2520 tag) {
				return decoder.apply(tag);
			}
		};
	}

	private static Number number(class_2520 tag) {
		return tag.asNumber().orElseThrow(() -> new IllegalArgumentException("Not a number: " + tag));
	}
}
