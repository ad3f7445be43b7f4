// Stand-in for Minecraft's World (class_1937): a flat world, stone at y <= 63 and air above, unless a block was placed.
package net.minecraft;

import java.util.Map;

/**
 * A placed block is read first, then the flat layout; the fluid state is always empty, even for
 * placed blocks, unlike the game's World.
 */
public abstract class class_1937 implements class_1936 {
	public static final class_5321<class_1937> field_25179 = class_5321.of(class_2960.method_60654("overworld"));
	public static final class_5321<class_1937> field_25180 = class_5321.of(class_2960.method_60654("the_nether"));
	public static final class_5321<class_1937> field_25181 = class_5321.of(class_2960.method_60654("the_end"));
	private final class_5321<class_1937> key;
	private final Map<class_2338, class_2680> blocks;

	protected class_1937(class_5321<class_1937> key, Map<class_2338, class_2680> blocks) {
		this.key = key;
		this.blocks = blocks;
	}

	public class_5321<class_1937> method_27983() {
		return key;
	}

	public abstract class_269 method_8428();

	@Override
	public class_2680 method_8320(class_2338 pos) {
		class_2680 placed = blocks.get(pos);
		if (placed != null)
			return placed;
		return (pos.method_10264() <= 63 ? class_2246.field_10340 : class_2246.field_10124).method_9564();
	}

	@Override
	public class_3610 method_8316(class_2338 pos) {
		return class_3610.EMPTY;
	}

	@Override
	public class_5455 method_30349() {
		return class_5455.field_26733;
	}

	// Stand-in helpers for the host console.
	public void setBlock(class_2338 pos, class_2680 state) {
		blocks.put(new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260()), state);
	}

	public Map<class_2338, class_2680> blocks() {
		return blocks;
	}
}
