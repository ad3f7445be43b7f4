// Stand-in for Minecraft's GameRules (class_1928): the rules the mod sets, with the game's names and defaults.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

/**
 * Each rule is made with the game's default on its first lookup by name, and only rules a setter
 * or read has touched count as set; setRules, save and read carry those rules as name to text.
 */
public class class_1928 {
	public static final class_4313<class_4310> field_19387 = bool("doFireTick");
	public static final class_4313<class_4310> field_19388 = bool("mobGriefing");
	public static final class_4313<class_4310> field_19390 = bool("doMobSpawning");
	public static final class_4313<class_4310> field_19396 = bool("doDaylightCycle");
	public static final class_4313<class_4312> field_19399 = integer("randomTickSpeed", 3);
	public static final class_4313<class_4312> field_19403 = integer("spawnRadius", 10);
	public static final class_4313<class_4310> field_19406 = bool("doWeatherCycle");
	public static final class_4313<class_4310> field_20634 = bool("drowningDamage");
	public static final class_4313<class_4310> field_20635 = bool("fallDamage");
	public static final class_4313<class_4310> field_20636 = bool("fireDamage");
	public static final class_4313<class_4310> field_20637 = bool("doInsomnia");
	public static final class_4313<class_4310> field_21831 = bool("doPatrolSpawning");
	public static final class_4313<class_4310> field_21832 = bool("doTraderSpawning");
	public static final class_4313<class_4310> field_28044 = bool("freezeDamage");
	public static final class_4313<class_4310> field_38975 = bool("doWardenSpawning");
	public static final class_4313<class_4312> field_40883 = integer("snowAccumulationHeight", 1);
	public static final class_4313<class_4310> field_42474 = bool("doVinesSpread");

	private final Map<String, class_4315<?>> rules = new TreeMap<>();

	private static class_4313<class_4310> bool(String name) {
		return new class_4313<>(name, () -> new class_4310(true));
	}

	private static class_4313<class_4312> integer(String name, int value) {
		return new class_4313<>(name, () -> new class_4312(value));
	}

	@SuppressWarnings("unchecked")
	public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
		return (T) rules.computeIfAbsent(key.name, name -> key.factory.get());
	}

	// Stand-in helpers: the rules that have been set, by name, as saved and read back.
	public Map<String, String> setRules() {
		Map<String, String> set = new TreeMap<>();
		rules.forEach((name, rule) -> {
			if (rule.set)
				set.put(name, rule.toString());
		});
		return set;
	}

	class_2487 save() {
		class_2487 nbt = new class_2487();
		setRules().forEach(nbt::method_10582);
		return nbt;
	}

	void read(class_2487 nbt) {
		for (String name : nbt.getKeys()) {
			String value = nbt.method_68564(name, "");
			rules.put(name, value.equals("true") || value.equals("false") ? new class_4310(Boolean.parseBoolean(value)) : new class_4312(Integer.parseInt(value)));
			rules.get(name).set = true;
		}
	}

	public static final class class_4313<T extends class_4315<T>> {
		private final String name;
		private final Supplier<T> factory;

		class_4313(String name, Supplier<T> factory) {
			this.name = name;
			this.factory = factory;
		}
	}

	public abstract static class class_4315<T extends class_4315<T>> {
		boolean set;
	}

	public static class class_4310 extends class_4315<class_4310> {
		private boolean value;

		class_4310(boolean value) {
			this.value = value;
		}

		/**
		 * The server argument is ignored, so no change callback runs, unlike the game's rule,
		 * which notifies the server.
		 */
		public void method_20758(boolean value, MinecraftServer server) {
			this.value = value;
			set = true;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}

	public static class class_4312 extends class_4315<class_4312> {
		private int value;

		class_4312(int value) {
			this.value = value;
		}

		/**
		 * As with the boolean rule, the server is ignored and no change callback runs.
		 */
		public void method_35236(int value, MinecraftServer server) {
			this.value = value;
			set = true;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}
}
