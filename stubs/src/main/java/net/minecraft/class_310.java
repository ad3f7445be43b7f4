// Stand-in for Minecraft's MinecraftClient (class_310): this machine's client, its level and player; tasks run at once.
package net.minecraft;

import java.util.concurrent.Executor;

public class class_310 implements Executor {
	private static final class_310 INSTANCE = new class_310();
	public class_638 field_1687;
	public class_746 field_1724;
	// Stand-in: this machine's own player on the server.
	public class_3222 serverPlayer;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	@Override
	public void execute(Runnable task) {
		task.run();
	}
}
