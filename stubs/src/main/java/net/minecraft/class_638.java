// Stand-in for Minecraft's ClientWorld (class_638): the client's copy of one dimension, reading the same blocks as the server's level.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
	private final List<class_742> players = new ArrayList<>();
	private final class_5217 properties;
	private final class_269 scoreboard = new class_269();

	public class_638(class_5321<class_1937> key, Map<class_2338, class_2680> blocks, class_5217 properties) {
		super(key, blocks);
		this.properties = properties;
	}

	@Override
	public List<class_742> method_18456() {
		return players;
	}

	@Override
	public boolean method_8608() {
		return true;
	}

	@Override
	public class_5217 method_8401() {
		return properties;
	}

	@Override
	public MinecraftServer method_8503() {
		return null;
	}

	@Override
	public class_269 method_8428() {
		return scoreboard;
	}
}
