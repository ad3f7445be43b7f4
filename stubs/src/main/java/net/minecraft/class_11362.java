// Stand-in for Minecraft's NbtWriteView (class_11362): a WriteView that writes into an NbtCompound.
package net.minecraft;

import com.mojang.serialization.Codec;

/**
 * Both factories ignore the reporter and the registries, unlike the game's NbtWriteView, which
 * encodes with them.
 */
public class class_11362 implements class_11372 {
	private final class_2487 nbt = new class_2487();

	private class_11362() {
	}

	public static class_11362 method_71458(class_8942 reporter) {
		return new class_11362();
	}

	public static class_11362 method_71459(class_8942 reporter, class_7225.class_7874 registries) {
		return new class_11362();
	}

	public class_2487 method_71475() {
		return nbt;
	}

	@Override
	public void method_71472(String key, boolean value) {
		nbt.method_10556(key, value);
	}

	@Override
	public void method_71463(String key, double value) {
		nbt.method_10549(key, value);
	}

	@Override
	public void method_71469(String key, String value) {
		nbt.method_10582(key, value);
	}

	@Override
	public <T> void method_71468(String key, Codec<T> codec, T value) {
		nbt.method_10566(key, codec.encode(value));
	}
}
