// Stand-in for Minecraft's ClientPlayerEntity (class_746): this machine's player as the client sees it.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
	public class_746(class_638 world, GameProfile profile, double x, double y, double z) {
		super(world, profile, x, y, z);
	}

	@Override
	public class_1934 method_68876() {
		class_3222 own = class_310.method_1551().serverPlayer;
		return own == null ? null : own.method_68876();
	}

	// Stand-in helper: the client's level follows its server player's dimension.
	public void setWorld(class_638 world) {
		this.world = world;
	}
}
