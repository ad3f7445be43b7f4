// Stand-in for Minecraft's DynamicRegistryManager (class_5455): the registries a world or connection uses.
package net.minecraft;

public interface class_5455 extends class_7225.class_7874 {
	/** EMPTY: a manager with no registries. */
	class_5455 field_26733 = new class_5455() {
	};
}
