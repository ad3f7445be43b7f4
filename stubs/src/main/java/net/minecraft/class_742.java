// Stand-in for Minecraft's AbstractClientPlayerEntity (class_742).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
	/**
	 * Minecraft's constructor takes only the world and profile; this stub also takes a starting
	 * position.
	 */
	public class_742(class_638 world, GameProfile profile, double x, double y, double z) {
		super(world, profile, x, y, z);
	}
}
