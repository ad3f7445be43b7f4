// Stand-in for Minecraft's Vec3d (class_243): an immutable vector of three doubles.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_243 implements class_2374 {
	public static final class_243 field_1353 = new class_243(0, 0, 0);
	/** CODEC: a list of the three coordinates. */
	public static final Codec<class_243> field_38277 = Codec.of(vec -> {
		class_2499 list = new class_2499();
		list.add(Codec.DOUBLE.encode(vec.field_1352));
		list.add(Codec.DOUBLE.encode(vec.field_1351));
		list.add(Codec.DOUBLE.encode(vec.field_1350));
		return list;
	}, tag -> {
		// A tag that is not a list of three throws here, while Minecraft's Vec3d codec returns an
		// error result instead.
		if (!(tag instanceof class_2499 list) || list.size() != 3)
			throw new IllegalArgumentException("Not a list of three doubles: " + tag);
		return new class_243(Codec.DOUBLE.decode(list.get(0)), Codec.DOUBLE.decode(list.get(1)), Codec.DOUBLE.decode(list.get(2)));
	});

	public final double field_1352;
	public final double field_1351;
	public final double field_1350;

	public class_243(double x, double y, double z) {
		this.field_1352 = x;
		this.field_1351 = y;
		this.field_1350 = z;
	}

	public class_243 method_1031(double x, double y, double z) {
		return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
	}

	@Override
	public double method_10216() {
		return field_1352;
	}

	@Override
	public double method_10214() {
		return field_1351;
	}

	@Override
	public double method_10215() {
		return field_1350;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_243 vec && Double.compare(vec.field_1352, field_1352) == 0 && Double.compare(vec.field_1351, field_1351) == 0 && Double.compare(vec.field_1350, field_1350) == 0;
	}

	@Override
	public int hashCode() {
		return 31 * (31 * Double.hashCode(field_1352) + Double.hashCode(field_1351)) + Double.hashCode(field_1350);
	}

	@Override
	public String toString() {
		return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
	}
}
