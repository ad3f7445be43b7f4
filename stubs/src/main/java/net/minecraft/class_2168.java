// Stand-in for Minecraft's ServerCommandSource (class_2168).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Feedback goes only to this source's own output, skipped when silent or refused; the game's
 * source can also broadcast it to operators.
 */
public class class_2168 implements class_2172 {
	private final class_2165 output;
	private final class_243 pos;
	private final class_241 rot;
	private final class_3218 world;
	private final int level;
	private final String name;
	private final class_2561 displayName;
	private final MinecraftServer server;
	private final class_1297 entity;
	private final boolean silent;

	public class_2168(class_2165 output, class_243 pos, class_241 rot, class_3218 world, int level, String name, class_2561 displayName, MinecraftServer server, class_1297 entity) {
		this(output, pos, rot, world, level, name, displayName, server, entity, false);
	}

	private class_2168(class_2165 output, class_243 pos, class_241 rot, class_3218 world, int level, String name, class_2561 displayName, MinecraftServer server, class_1297 entity, boolean silent) {
		this.output = output;
		this.pos = pos;
		this.rot = rot;
		this.world = world;
		this.level = level;
		this.name = name;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
		this.silent = silent;
	}

	public class_2168 method_9217() {
		return new class_2168(output, pos, rot, world, level, name, displayName, server, entity, true);
	}

	public class_3218 method_9225() {
		return world;
	}

	public class_1297 method_9228() {
		return entity;
	}

	public class_243 method_9222() {
		return pos;
	}

	public MinecraftServer method_9211() {
		return server;
	}

	@Override
	public boolean method_9259(int level) {
		return this.level >= level;
	}

	public void method_9213(class_2561 message) {
		if (output.method_9202() && !silent)
			output.method_43496(message);
	}
}
