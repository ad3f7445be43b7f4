// Stand-in for Minecraft's ServerWorld (class_3218): its players and saved-data storage; level data and scoreboard are the server's.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
	private final MinecraftServer server;
	private final List<class_3222> players = new ArrayList<>();
	private final class_26 persistentStateManager;

	public class_3218(MinecraftServer server, class_5321<class_1937> key, Map<class_2338, class_2680> blocks, class_2487 savedData) {
		super(key, blocks);
		this.server = server;
		this.persistentStateManager = new class_26(this, savedData);
	}

	@Override
	public List<class_3222> method_18456() {
		return players;
	}

	public class_1928 method_64395() {
		return server.levelProperties().gameRules;
	}

	public class_26 method_17983() {
		return persistentStateManager;
	}

	@Override
	public class_3218 method_8410() {
		return this;
	}

	@Override
	public MinecraftServer method_8503() {
		return server;
	}

	@Override
	public boolean method_8608() {
		return false;
	}

	/**
	 * Every world shares the server's level data; in Minecraft, worlds besides the overworld get a
	 * wrapper whose setters do nothing.
	 */
	@Override
	public class_5217 method_8401() {
		return server.levelProperties();
	}

	@Override
	public class_269 method_8428() {
		return server.scoreboard();
	}
}
