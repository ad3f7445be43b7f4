// Stand-in for Minecraft's PlayerEntity (class_1657): what the game shows a player is printed, a line each.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import host.HostConsole;

/**
 * Messages sent to the player are printed to the host console rather than sent to a client.
 */
public abstract class class_1657 extends class_1309 {
	private final GameProfile profile;
	private final class_1661 inventory = new class_1661();
	private final class_1656 abilities = new class_1656();
	private final class_1702 hunger = new class_1702();

	public class_1657(class_1937 world, GameProfile profile, double x, double y, double z) {
		super(world, profile.getName(), profile.getId(), x, y, z);
		this.profile = profile;
	}

	public void method_7353(class_2561 message, boolean overlay) {
		HostConsole.out.println("[" + (overlay ? "actionbar " : "chat ") + profile.getName() + "] " + message.getString());
	}

	public GameProfile method_7334() {
		return profile;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_1656 method_31549() {
		return abilities;
	}

	public class_1702 method_7344() {
		return hunger;
	}

	public abstract class_1934 method_68876();
}
