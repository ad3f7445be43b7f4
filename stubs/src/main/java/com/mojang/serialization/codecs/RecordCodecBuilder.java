// Stand-in for DataFixerUpper's RecordCodecBuilder: builds the codec of an object from its named fields, as an NbtCompound.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.class_2487;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
	private final BiConsumer<O, class_2487> encoder;
	private final Function<class_2487, F> decoder;

	private RecordCodecBuilder(BiConsumer<O, class_2487> encoder, Function<class_2487, F> decoder) {
		this.encoder = encoder;
		this.decoder = decoder;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<>((object, nbt) -> codec.encode(getter.apply(object), nbt), codec::decode);
	}

	public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
		return (RecordCodecBuilder<O, F>) box;
	}

	public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
		RecordCodecBuilder<O, O> record = unbox(builder.apply(new Instance<>()));
		return Codec.of(value -> {
			// Encoding always writes into a new compound tag, whereas DataFixerUpper codecs encode
			// through any DynamicOps.
			class_2487 nbt = new class_2487();
			record.encoder.accept(value, nbt);
			return nbt;
		}, tag -> {
			if (tag instanceof class_2487 nbt)
				return record.decoder.apply(nbt);
			// A tag that is not a compound throws IllegalArgumentException here, unlike
			// DataFixerUpper, whose codecs report a failed decode as an error result.
			throw new IllegalArgumentException("Not a compound: " + tag);
		});
	}

	public static final class Mu<O> implements K1 {
	}

	public static final class Instance<O> implements Applicative<RecordCodecBuilder.Mu<O>, RecordCodecBuilder.Instance.Mu<O>> {
		public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> Products.P11<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4, App<RecordCodecBuilder.Mu<O>, T5> t5, App<RecordCodecBuilder.Mu<O>, T6> t6, App<RecordCodecBuilder.Mu<O>, T7> t7, App<RecordCodecBuilder.Mu<O>, T8> t8, App<RecordCodecBuilder.Mu<O>, T9> t9, App<RecordCodecBuilder.Mu<O>, T10> t10, App<RecordCodecBuilder.Mu<O>, T11> t11) {
			return new Products.P11<>(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11);
		}

		@Override
		public <R> App<RecordCodecBuilder.Mu<O>, R> combine(List<App<RecordCodecBuilder.Mu<O>, ?>> fields, Function<Object[], R> function) {
			List<RecordCodecBuilder<O, ?>> builders = new ArrayList<>();
			for (App<RecordCodecBuilder.Mu<O>, ?> field : fields)
				builders.add((RecordCodecBuilder<O, ?>) field);
			return new RecordCodecBuilder<O, R>((object, nbt) -> builders.forEach(field -> field.encoder.accept(object, nbt)), nbt -> {
				Object[] values = new Object[builders.size()];
				for (int i = 0; i < values.length; i++)
					values[i] = builders.get(i).decoder.apply(nbt);
				return function.apply(values);
			});
		}

		public static final class Mu<O> implements Applicative.Mu {
		}
	}
}
