// Stand-in for Minecraft's NbtList (class_2499): a list tag.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
	private final List<class_2520> elements = new ArrayList<>();

	public class_2499() {
	}

	@Override
	public class_2520 get(int index) {
		return elements.get(index);
	}

	@Override
	public int size() {
		return elements.size();
	}

	@Override
	public class_2520 set(int index, class_2520 element) {
		return elements.set(index, element);
	}

	@Override
	public void add(int index, class_2520 element) {
		elements.add(index, element);
	}

	@Override
	public class_2520 remove(int index) {
		return elements.remove(index);
	}

	@Override
	public class_2520 copy() {
		class_2499 copy = new class_2499();
		for (class_2520 element : elements)
			copy.add(element.copy());
		return copy;
	}

	@Override
	public byte getType() {
		return 9;
	}

	/** Payload: the size, then each element as type id + payload. */
	@Override
	public void write(DataOutput out) throws IOException {
		// Writes the count and then a type id per element, while Minecraft's list writes one
		// element type id before the count.
		out.writeInt(elements.size());
		for (class_2520 element : elements) {
			out.writeByte(element.getType());
			element.write(out);
		}
	}

	static class_2499 read(DataInput in) throws IOException {
		class_2499 list = new class_2499();
		for (int size = in.readInt(); size > 0; size--)
			list.add(class_2520.readPayload(in.readByte(), in));
		return list;
	}
}
