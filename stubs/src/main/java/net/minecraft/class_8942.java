// Stand-in for Minecraft's ErrorReporter (class_8942): told of values that could not be read.
package net.minecraft;

@FunctionalInterface
public interface class_8942 {
	/** EMPTY: discards every problem. */
	class_8942 field_60348 = problem -> {
	};

	/** Stand-in helper: reports one problem. */
	void report(String problem);
}
