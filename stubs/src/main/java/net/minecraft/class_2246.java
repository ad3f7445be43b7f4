// Stand-in for Minecraft's Blocks (class_2246): the blocks of the host's flat world and the nether portal.
package net.minecraft;

import java.util.Map;

public class class_2246 {
	public static final class_2248 field_10124 = new class_2248("air", class_265.EMPTY, Map.of());
	public static final class_2248 field_10340 = new class_2248("stone", class_265.FULL_CUBE, Map.of());
	public static final class_2248 field_10316 = new class_2248("nether_portal", class_265.EMPTY, Map.of(class_2741.field_12529, class_2350.class_2351.field_11048));
}
