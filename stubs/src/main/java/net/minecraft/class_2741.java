// Stand-in for Minecraft's Properties (class_2741): the two axis properties, told apart by identity.
package net.minecraft;

public class class_2741 {
	public static final class_2754<class_2350.class_2351> field_12496 = new class_2754<>("axis");
	public static final class_2754<class_2350.class_2351> field_12529 = new class_2754<>("axis");
}
