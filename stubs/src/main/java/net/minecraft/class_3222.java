// Stand-in for Minecraft's ServerPlayerEntity (class_3222): game mode, network handler, moves between levels.
package net.minecraft;

import java.util.Set;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;

public class class_3222 extends class_1657 {
	public final class_3244 field_13987 = new class_3244(this);
	private class_1934 gameMode = class_1934.field_9215;

	public class_3222(class_3218 world, GameProfile profile, double x, double y, double z) {
		super(world, profile, x, y, z);
	}

	public class_3218 method_51469() {
		return (class_3218) world;
	}

	public boolean method_7336(class_1934 gameMode) {
		if (this.gameMode == gameMode)
			return false;
		// Only the field changes here; Minecraft's player also tells its client and updates its
		// abilities.
		this.gameMode = gameMode;
		return true;
	}

	@Override
	public class_1934 method_68876() {
		return gameMode;
	}

	@Override
	public boolean method_48105(class_3218 world, double destX, double destY, double destZ, Set<class_2709> flags, float yaw, float pitch, boolean resetCamera) {
		// resetCamera is ignored here; Minecraft's teleport uses it to reset the camera.
		class_3218 origin = method_51469();
		moveToWorld(world, destX, destY, destZ);
		setRotation(yaw, pitch);
		if (origin != world)
			ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(this, origin, world);
		return true;
	}

	// Stand-in helpers for the host console.
	public void moveToWorld(class_3218 destination, double x, double y, double z) {
		method_51469().method_18456().remove(this);
		world = destination;
		destination.method_18456().add(this);
		setPos(x, y, z);
	}

	public class_2168 commandSource() {
		return new class_2168(message -> host.HostConsole.out.println("[error " + method_7334().getName() + "] " + message.getString()), method_19538(), method_5802(), method_51469(), 4,
				method_7334().getName(), method_5476(), method_5682(), this);
	}
}
