// Stand-in for Minecraft's Block (class_2248): a name, its properties and its collision shape.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 extends class_4970 {
	private final String name;
	private final class_265 collisionShape;
	private final class_2689 stateManager;
	private final class_2680 defaultState;

	public class_2248(String name, class_265 collisionShape, Map<class_2769<?>, Comparable<?>> defaults) {
		this.name = name;
		this.collisionShape = collisionShape;
		Map<String, class_2769<?>> properties = new LinkedHashMap<>();
		defaults.keySet().forEach(property -> properties.put(property.method_11899(), property));
		this.stateManager = new class_2689(properties);
		this.defaultState = new class_2680(this, defaults);
	}

	public class_2689 method_9595() {
		return stateManager;
	}

	public class_2680 method_9564() {
		return defaultState;
	}

	// Stand-in helpers.
	class_265 collisionShape() {
		return collisionShape;
	}

	public class_2680 withValue(class_2769<?> property, Comparable<?> value) {
		Map<class_2769<?>, Comparable<?>> entries = new LinkedHashMap<>(defaultState.entries);
		entries.put(property, value);
		return new class_2680(this, entries);
	}

	@Override
	public String toString() {
		// Gives minecraft:name here, while Minecraft's Block prints its registry id inside
		// Block{...}.
		return "minecraft:" + name;
	}
}
