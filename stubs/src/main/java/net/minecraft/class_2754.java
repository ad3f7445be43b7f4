// Stand-in for Minecraft's EnumProperty (class_2754).
package net.minecraft;

import java.util.List;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
	private final List<T> values;

	@SafeVarargs
	public class_2754(String name, T... values) {
		super(name);
		this.values = List.of(values);
	}

	public List<T> values() {
		return values;
	}
}
