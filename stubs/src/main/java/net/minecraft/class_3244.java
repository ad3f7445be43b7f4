// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244); packets only change what a client draws, so the stand-in drops them.
package net.minecraft;

public class class_3244 {
	private final class_3222 player;

	public class_3244(class_3222 player) {
		this.player = player;
	}

	public void method_14363(double x, double y, double z, float yaw, float pitch) {
		player.setPos(x, y, z);
		player.setRotation(yaw, pitch);
	}

	public class_3222 method_32311() {
		return player;
	}

	public void method_14364(class_2596<?> packet) {
	}
}
