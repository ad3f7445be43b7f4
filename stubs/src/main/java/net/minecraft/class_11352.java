// Stand-in for Minecraft's NbtReadView (class_11352): a ReadView over an NbtCompound.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;

/**
 * The registries passed to method_71417 are ignored here, whereas the game's NbtReadView decodes
 * with registry-aware ops.
 */
public class class_11352 implements class_11368 {
	private final class_8942 reporter;
	private final class_2487 nbt;

	private class_11352(class_8942 reporter, class_2487 nbt) {
		this.reporter = reporter;
		this.nbt = nbt;
	}

	public static class_11368 method_71417(class_8942 reporter, class_7225.class_7874 registries, class_2487 nbt) {
		return new class_11352(reporter, nbt);
	}

	@Override
	public boolean method_71433(String key, boolean fallback) {
		return nbt.method_68566(key, fallback);
	}

	@Override
	public double method_71422(String key, double fallback) {
		return nbt.method_68563(key, fallback);
	}

	@Override
	public String method_71428(String key, String fallback) {
		return nbt.method_68564(key, fallback);
	}

	/** Empty when the key is missing, or (reported) when its tag can't be decoded. */
	@Override
	public <T> Optional<T> method_71426(String key, Codec<T> codec) {
		class_2520 tag = nbt.get(key);
		if (tag == null)
			return Optional.empty();
		try {
			return Optional.of(codec.decode(tag));
		} catch (IllegalArgumentException e) {
			reporter.report(key + ": " + e.getMessage());
			return Optional.empty();
		}
	}
}
