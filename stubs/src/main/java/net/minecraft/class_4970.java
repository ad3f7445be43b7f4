// Stand-in for Minecraft's AbstractBlock (class_4970) and its AbstractBlockState (class_4971).
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
	public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
		protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
			super(block, entries);
		}

		public class_2248 method_26204() {
			return owner;
		}

		/**
		 * Ignores world, pos and state; Minecraft's blocks shape by them.
		 */
		public class_265 method_26220(class_1922 world, class_2338 pos) {
			return owner.collisionShape();
		}

		public boolean method_26215() {
			return owner == class_2246.field_10124;
		}
	}
}
