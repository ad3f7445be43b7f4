// Stand-in for Minecraft's PersistentStateManager (class_26): one instance per saved-data id, made by its constructor or read back through its codec.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {
	private final class_3218 world;
	private final class_2487 saved;
	private final Map<class_10741<?>, class_18> loaded = new LinkedHashMap<>();

	public class_26(class_3218 world, class_2487 saved) {
		this.world = world;
		this.saved = saved;
	}

	@SuppressWarnings("unchecked")
	public <T extends class_18> T method_17924(class_10741<T> type) {
		return (T) loaded.computeIfAbsent(type, key -> {
			class_18.class_10740 context = new class_18.class_10740(world);
			class_2520 nbt = saved.get(type.comp_3641());
			return nbt != null ? type.comp_3643().apply(context).decode(nbt) : type.comp_3642().apply(context);
		});
	}

	// Stand-in helper: every saved data, each through its type's codec, over what was read at the start.
	@SuppressWarnings("unchecked")
	public class_2487 save() {
		class_2487 nbt = new class_2487();
		saved.getKeys().forEach(id -> nbt.method_10566(id, saved.get(id)));
		class_18.class_10740 context = new class_18.class_10740(world);
		loaded.forEach((type, state) -> nbt.method_10566(type.comp_3641(), ((class_10741<class_18>) type).comp_3643().apply(context).encode(state)));
		return nbt;
	}
}
