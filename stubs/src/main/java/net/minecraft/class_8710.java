// Stand-in for Minecraft's CustomPayload (class_8710): a mod's network message, with its Id and Type records.
package net.minecraft;

public interface class_8710 {
	class_8710.class_9154<? extends class_8710> method_56479();

	/** Id: the payload's identifier. */
	record class_9154<T extends class_8710>(class_2960 comp_2242) {
	}

	/** Type: an Id with the codec of its payloads. */
	record class_9155<B, T extends class_8710>(class_8710.class_9154<T> comp_2243, class_9139<B, T> comp_2244) {
	}
}
