// Stand-in for Minecraft's NbtElement (class_2520): one NBT tag, with its binary form (type id byte + payload).
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Optional;

public interface class_2520 {
	/** asString: the value of a string tag, empty for any other tag. */
	default Optional<String> method_68658() {
		return Optional.empty();
	}

	/** Stand-in helper: the value of a number tag, empty for any other tag. */
	default Optional<Number> asNumber() {
		return Optional.empty();
	}

	/** Stand-in helper: a copy that shares no mutable tag with this one. */
	default class_2520 copy() {
		return this;
	}

	/** Stand-in helper: the type id written before the payload (0 is the end/null marker). */
	byte getType();

	/** Stand-in helper: writes the payload, without the type id. */
	void write(DataOutput out) throws IOException;

	/** Stand-in helper: reads the payload of a tag of the given type id. */
	static class_2520 readPayload(byte type, DataInput in) throws IOException {
		return switch (type) {
			case 1 -> new class_2481(in.readByte());
			case 3 -> new class_2497(in.readInt());
			case 6 -> new class_2489(in.readDouble());
			case 8 -> class_2519.method_23256(in.readUTF());
			case 9 -> class_2499.read(in);
			case 10 -> class_2487.read(in);
			default -> throw new IOException("Unknown NBT type " + type);
		};
	}
}
