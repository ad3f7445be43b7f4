// Stand-in for Minecraft's PacketByteBuf (class_2540): an in-memory byte buffer with separate read and write positions.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

public class class_2540 {
	private byte[] bytes = new byte[64];
	private int readerIndex;
	private int writerIndex;

	public class_2540 method_53002(int value) {
		return writeBytes(new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
	}

	public int readInt() {
		if (writerIndex - readerIndex < 4)
			throw new IndexOutOfBoundsException("readInt past the end of the buffer");
		int value = 0;
		for (int i = 0; i < 4; i++)
			value = value << 8 | bytes[readerIndex++] & 0xFF;
		return value;
	}

	/** Writes the tag's type id and payload; a null tag is written as the end marker (type 0). */
	public class_2540 method_10794(class_2520 nbt) {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		try (DataOutputStream out = new DataOutputStream(data)) {
			out.writeByte(nbt == null ? 0 : nbt.getType());
			if (nbt != null)
				nbt.write(out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return writeBytes(data.toByteArray());
	}

	/** Null for the end marker; throws IllegalArgumentException for a tag that is not a compound. */
	public class_2487 method_10798() {
		ByteArrayInputStream data = new ByteArrayInputStream(bytes, readerIndex, writerIndex - readerIndex);
		class_2520 nbt;
		try {
			DataInputStream in = new DataInputStream(data);
			byte type = in.readByte();
			nbt = type == 0 ? null : class_2520.readPayload(type, in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		readerIndex = writerIndex - data.available();
		if (nbt == null || nbt instanceof class_2487)
			return (class_2487) nbt;
		throw new IllegalArgumentException("Not a compound tag: " + nbt);
	}

	private class_2540 writeBytes(byte[] data) {
		if (writerIndex + data.length > bytes.length)
			bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, writerIndex + data.length));
		System.arraycopy(data, 0, bytes, writerIndex, data.length);
		writerIndex += data.length;
		return this;
	}
}
