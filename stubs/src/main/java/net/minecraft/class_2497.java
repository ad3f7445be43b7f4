// Stand-in for Minecraft's NbtInt (class_2497): an int tag.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Optional;

public record class_2497(int value) implements class_2520 {
	@Override
	public Optional<Number> asNumber() {
		return Optional.of(value);
	}

	@Override
	public byte getType() {
		return 3;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeInt(value);
	}
}
