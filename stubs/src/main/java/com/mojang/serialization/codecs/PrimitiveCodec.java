// Stand-in for DataFixerUpper's PrimitiveCodec: the codec of one plain value type (boolean, double, string).
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

import java.util.function.Function;

import net.minecraft.class_2520;

public interface PrimitiveCodec<A> extends Codec<A> {
	/** Stand-in helper: a primitive codec from an encoding and a decoding function. */
	static <A> PrimitiveCodec<A> of(Function<A, class_2520> encoder, Function<class_2520, A> decoder) {
		return new PrimitiveCodec<>() {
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
}
