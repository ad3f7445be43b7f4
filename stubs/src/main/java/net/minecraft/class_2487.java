// Stand-in for Minecraft's NbtCompound (class_2487): keeps typed tags by key.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2487 implements class_2520 {
	public static final Codec<class_2487> field_25128 = Codec.of(nbt -> nbt.copy(), tag -> {
		if (tag instanceof class_2487 nbt)
			return nbt.copy();
		// A non-compound throws here, where Minecraft's compound codec returns an error result
		// instead.
		throw new IllegalArgumentException("Not a compound: " + tag);
	});

	/**
	 * Keeps insertion order, so getKeys and the written bytes follow put order; Minecraft's
	 * compound uses a HashMap, whose order is not fixed.
	 */
	private final Map<String, class_2520> entries = new LinkedHashMap<>();

	public class_2487() {
	}

	public class_2520 get(String key) {
		return entries.get(key);
	}

	public boolean contains(String key) {
		return entries.containsKey(key);
	}

	public Set<String> getKeys() {
		return entries.keySet();
	}

	public class_2520 method_10566(String key, class_2520 element) {
		// A null element is stored as given; Minecraft's compound throws IllegalArgumentException
		// for it.
		return entries.put(key, element);
	}

	public void method_10549(String key, double value) {
		entries.put(key, new class_2489(value));
	}

	public void method_10556(String key, boolean value) {
		entries.put(key, class_2481.of(value));
	}

	public void method_10582(String key, String value) {
		entries.put(key, class_2519.method_23256(value));
	}

	public void method_10569(String key, int value) {
		entries.put(key, new class_2497(value));
	}

	public double method_68563(String key, double fallback) {
		return number(key).map(Number::doubleValue).orElse(fallback);
	}

	public boolean method_68566(String key, boolean fallback) {
		return number(key).map(value -> value.byteValue() != 0).orElse(fallback);
	}

	public int method_68083(String key, int fallback) {
		return number(key).map(Number::intValue).orElse(fallback);
	}

	public String method_68564(String key, String fallback) {
		class_2520 tag = entries.get(key);
		return tag == null ? fallback : tag.method_68658().orElse(fallback);
	}

	public class_2499 method_68569(String key) {
		return entries.get(key) instanceof class_2499 list ? list : new class_2499();
	}

	public Optional<class_2487> method_10562(String key) {
		return entries.get(key) instanceof class_2487 nbt ? Optional.of(nbt) : Optional.empty();
	}

	private Optional<Number> number(String key) {
		class_2520 tag = entries.get(key);
		return tag == null ? Optional.empty() : tag.asNumber();
	}

	@Override
	public class_2487 copy() {
		class_2487 copy = new class_2487();
		entries.forEach((key, tag) -> copy.entries.put(key, tag.copy()));
		return copy;
	}

	@Override
	public byte getType() {
		return 10;
	}

	/** Payload: each entry as type id + key + payload, then a 0 byte. */
	@Override
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, class_2520> entry : entries.entrySet()) {
			out.writeByte(entry.getValue().getType());
			out.writeUTF(entry.getKey());
			entry.getValue().write(out);
		}
		out.writeByte(0);
	}

	static class_2487 read(DataInput in) throws IOException {
		class_2487 nbt = new class_2487();
		for (byte type = in.readByte(); type != 0; type = in.readByte()) {
			String key = in.readUTF();
			nbt.entries.put(key, class_2520.readPayload(type, in));
		}
		return nbt;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_2487 nbt && entries.equals(nbt.entries);
	}

	@Override
	public int hashCode() {
		return entries.hashCode();
	}

	@Override
	public String toString() {
		return entries.toString();
	}
}
