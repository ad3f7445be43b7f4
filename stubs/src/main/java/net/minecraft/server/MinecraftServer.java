// Stand-in for Minecraft's MinecraftServer: its three levels, one level data and scoreboard, the player list and the command manager.
package net.minecraft.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2741;
import net.minecraft.class_269;
import net.minecraft.class_31;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7157;

public class MinecraftServer {
	private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
	private final class_31 levelProperties = new class_31();
	private final class_269 scoreboard = new class_269();
	private final class_3324 playerManager = new class_3324();
	private final class_2170 commandManager;

	// Starts from a save made by save(), or a new world when it is empty.
	public MinecraftServer(class_2487 save) {
		// Always builds exactly these three levels; Minecraft creates one for each dimension in
		// its registry, data-pack ones included.
		for (class_5321<class_1937> key : java.util.List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
			String id = key.method_29177().method_12832();
			class_3218 world = new class_3218(this, key, new HashMap<>(), save.method_10562("data_" + id).orElse(new class_2487()));
			// Only portal blocks, stored as "x y z" keys with their axis name, come back from a
			// save; Minecraft instead keeps every block in its chunks.
			save.method_10562("portals_" + id).ifPresent(portals -> portals.getKeys().forEach(pos -> {
				String[] xyz = pos.split(" ");
				world.setBlock(new class_2338(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2])),
						class_2246.field_10316.withValue(class_2741.field_12529, class_2350.class_2351.valueOf(portals.method_68564(pos, ""))));
			}));
			worlds.put(key, world);
		}
		save.method_10562("level").ifPresent(levelProperties::read);
		save.method_10562("teams").ifPresent(scoreboard::read);
		commandManager = new class_2170(class_2170.class_5364.field_25421, new class_7157() {
		});
	}

	public class_2170 method_3734() {
		return commandManager;
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	public class_3218 method_3847(class_5321<class_1937> key) {
		return worlds.get(key);
	}

	public class_3218 method_30002() {
		return worlds.get(class_1937.field_25179);
	}

	// Stand-in helpers for the stand-ins and the host console.
	public class_31 levelProperties() {
		return levelProperties;
	}

	public class_269 scoreboard() {
		return scoreboard;
	}

	public Iterable<class_3218> worlds() {
		return worlds.values();
	}

	// Saves each level's saved data (through their codecs) and portal blocks, the level data and the teams.
	public class_2487 save() {
		class_2487 save = new class_2487();
		worlds.forEach((key, world) -> {
			String id = key.method_29177().method_12832();
			save.method_10566("data_" + id, world.method_17983().save());
			class_2487 portals = new class_2487();
			world.blocks().forEach((pos, state) -> portals.method_10582(pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260(), state.method_11654(class_2741.field_12529).name()));
			save.method_10566("portals_" + id, portals);
		});
		save.method_10566("level", levelProperties.save());
		save.method_10566("teams", scoreboard.save());
		return save;
	}
}
