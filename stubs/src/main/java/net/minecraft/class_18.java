// Stand-in for Minecraft's PersistentState (class_18), with its Context (class_10740).
package net.minecraft;

/**
 * method_80 sets a flag that nothing here reads to save the state.
 */
public abstract class class_18 {
	private boolean dirty;

	public void method_80() {
		dirty = true;
	}

	public record class_10740(class_3218 comp_3639, long comp_3640) {
		public class_10740(class_3218 world) {
			this(world, 0L);
		}

		public class_3218 method_67417() {
			if (comp_3639 == null)
				throw new IllegalStateException("Expected to have a world");
			return comp_3639;
		}
	}
}
