// Stand-in for Minecraft's WriteView (class_11372): named values written for storage.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_11372 {
	void method_71472(String key, boolean value);

	void method_71463(String key, double value);

	void method_71469(String key, String value);

	<T> void method_71468(String key, Codec<T> codec, T value);
}
