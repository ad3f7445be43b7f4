// Stand-in for Minecraft's PlayerInventory (class_1661): keeps the item stacks by name.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
	public final List<String> stacks = new ArrayList<>();

	public void method_5448() {
		stacks.clear();
	}
}
