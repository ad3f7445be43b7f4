// Stand-in for Fabric API's AttachmentTarget: something that holds attached data by type (injected into class_1297).
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;

public interface AttachmentTarget {
	/** Null when nothing is attached. */
	<A> A getAttached(AttachmentType<A> type);

	/** Returns the previous value; null removes the attachment. */
	<A> A setAttached(AttachmentType<A> type, A value);

	default <A> A getAttachedOrCreate(AttachmentType<A> type) {
		A value = getAttached(type);
		if (value == null) {
			Supplier<A> initializer = type.initializer();
			if (initializer == null) {
				throw new IllegalArgumentException("Attachment type " + type.identifier() + " has no initializer");
			}
			value = initializer.get();
			setAttached(type, value);
		}
		return value;
	}

	default boolean hasAttached(AttachmentType<?> type) {
		return getAttached(type) != null;
	}
}
