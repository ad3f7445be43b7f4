// Stand-in for Minecraft's RegistryKey (class_5321): one instance per id, so keys compare with ==.
package net.minecraft;

public final class class_5321<T> {
	private final class_2960 value;

	private class_5321(class_2960 value) {
		this.value = value;
	}

	public class_2960 method_29177() {
		return value;
	}

	// Stand-in helper: a world key for the given id.
	static <T> class_5321<T> of(class_2960 value) {
		return new class_5321<>(value);
	}

	@Override
	public String toString() {
		return value.toString();
	}
}
