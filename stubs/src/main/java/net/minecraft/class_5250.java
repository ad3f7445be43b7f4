// Stand-in for Minecraft's MutableText (class_5250): the literal string; formatting and colour are not shown.
package net.minecraft;

public class class_5250 implements class_2561 {
	private final String string;

	class_5250(String string) {
		this.string = string;
	}

	@Override
	public String getString() {
		return string;
	}

	public class_5250 method_27692(class_124 formatting) {
		return this;
	}

	public class_5250 method_54663(int color) {
		return this;
	}
}
