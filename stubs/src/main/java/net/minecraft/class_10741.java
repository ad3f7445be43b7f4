// Stand-in for Minecraft's PersistentStateType (class_10741): a saved data's id, constructor and codec.
package net.minecraft;

import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.serialization.Codec;

public record class_10741<T extends class_18>(String comp_3641, Function<class_18.class_10740, T> comp_3642, Function<class_18.class_10740, Codec<T>> comp_3643, class_4284 comp_3644) {
	public class_10741(String id, Supplier<T> constructor, Codec<T> codec, class_4284 dataFixType) {
		this(id, context -> constructor.get(), context -> codec, dataFixType);
	}
}
