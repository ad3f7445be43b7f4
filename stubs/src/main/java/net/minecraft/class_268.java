// Stand-in for Minecraft's Team (class_268): a name and its members.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_268 extends class_270 {
	private final String name;
	final Set<String> members = new LinkedHashSet<>();

	class_268(String name) {
		this.name = name;
	}

	@Override
	public String method_1197() {
		return name;
	}
}
