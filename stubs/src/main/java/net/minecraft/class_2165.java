// Stand-in for Minecraft's CommandOutput (class_2165).
package net.minecraft;

/**
 * The dummy output drops every message.
 */
public interface class_2165 {
	class_2165 field_17395 = new class_2165() {
		@Override
		public void method_43496(class_2561 message) {
		}

		@Override
		public boolean method_9202() {
			return false;
		}
	};

	void method_43496(class_2561 message);

	default boolean method_9202() {
		return true;
	}
}
