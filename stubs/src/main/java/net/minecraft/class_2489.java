// Stand-in for Minecraft's NbtDouble (class_2489): a double tag.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Optional;

public record class_2489(double value) implements class_2520 {
	@Override
	public Optional<Number> asNumber() {
		return Optional.of(value);
	}

	@Override
	public byte getType() {
		return 6;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeDouble(value);
	}
}
