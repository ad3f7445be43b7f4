// Stand-in for Minecraft's NbtByte (class_2481): a byte tag, also used for booleans (1/0).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Optional;

public record class_2481(byte value) implements class_2520 {
	public static class_2481 of(boolean value) {
		return new class_2481((byte) (value ? 1 : 0));
	}

	@Override
	public Optional<Number> asNumber() {
		return Optional.of(value);
	}

	@Override
	public byte getType() {
		return 1;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte(value);
	}
}
