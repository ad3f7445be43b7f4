// Stand-in for Minecraft's NbtString (class_2519): a string tag.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Optional;

public record class_2519(String value) implements class_2520 {
	public static class_2519 method_23256(String value) {
		return new class_2519(value);
	}

	@Override
	public Optional<String> method_68658() {
		return Optional.of(value);
	}

	@Override
	public byte getType() {
		return 8;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeUTF(value);
	}
}
