// Stand-in for Fabric API's AttachmentType: the key and settings of one kind of data attached to targets.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.class_2960;

public interface AttachmentType<A> {
	class_2960 identifier();

	/** Null when the attachment is not saved. */
	Codec<A> persistenceCodec();

	boolean isPersistent();

	/** Null when the type has no initializer. */
	Supplier<A> initializer();

	boolean copyOnDeath();
}
