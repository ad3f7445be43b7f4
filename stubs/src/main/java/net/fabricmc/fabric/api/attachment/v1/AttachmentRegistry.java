// Stand-in for Fabric API's AttachmentRegistry: builds attachment types from a builder.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.class_2960;

public final class AttachmentRegistry {
	private AttachmentRegistry() {
	}

	public static <A> AttachmentType<A> create(class_2960 id, Consumer<Builder<A>> consumer) {
		Objects.requireNonNull(id, "id");
		BuilderImpl<A> builder = new BuilderImpl<>();
		consumer.accept(builder);
		// This stub records the type nowhere, so a reused id is accepted, where Fabric API
		// registers each type and throws on a duplicate id.
		return new Type<>(id, builder.codec, builder.initializer, builder.copyOnDeath);
	}

	public interface Builder<A> {
		Builder<A> persistent(Codec<A> codec);

		Builder<A> initializer(Supplier<A> initializer);

		Builder<A> copyOnDeath();
	}

	private static final class BuilderImpl<A> implements Builder<A> {
		private Codec<A> codec;
		private Supplier<A> initializer;
		private boolean copyOnDeath;

		@Override
		public Builder<A> persistent(Codec<A> codec) {
			this.codec = Objects.requireNonNull(codec, "codec");
			return this;
		}

		@Override
		public Builder<A> initializer(Supplier<A> initializer) {
			this.initializer = Objects.requireNonNull(initializer, "initializer");
			return this;
		}

		@Override
		public Builder<A> copyOnDeath() {
			this.copyOnDeath = true;
			return this;
		}
	}

	private record Type<A>(class_2960 identifier, Codec<A> persistenceCodec, Supplier<A> initializer, boolean copyOnDeath) implements AttachmentType<A> {
		@Override
		public boolean isPersistent() {
			return persistenceCodec != null;
		}
	}
}
