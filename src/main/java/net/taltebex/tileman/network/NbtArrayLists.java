/*
 * Turns a list of values into a list tag of string tags, and turns such a list back into a list of
 * the strings it holds.
 */
package net.taltebex.tileman.network;

import java.util.ArrayList;

import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_7225;

public class NbtArrayLists {
	/**
	 * Gives back the strings of a list written by saveGlobalMap, in order.
	 */
	public static ArrayList<Object> loadGlobalMap(class_2499 list, class_7225.class_7874 lookupProvider) {
		ArrayList<Object> map = new ArrayList<>();
		// A tag whose optional value is empty is skipped, so the result can be shorter than the
		// list tag.
		for (class_2520 tag : list)
			tag.method_68658().ifPresent(map::add);
		return map;
	}

	public static class_2499 saveGlobalMap(ArrayList<Object> map) {
		class_2499 list = new class_2499();
		// String.valueOf turns each value into text, so 3.0 is stored as "3.0" and a null as
		// "null". Loading gives those strings back, not the original types.
		for (Object value : map)
			list.add(class_2519.method_23256(String.valueOf(value)));
		return list;
	}
}
