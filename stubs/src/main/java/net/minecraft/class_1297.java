// Stand-in for Minecraft's Entity (class_1297): keeps its level, position, rotation, velocity and Fabric attachments.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.server.MinecraftServer;

/**
 * Position, rotation and velocity are plain fields that change only when set; unlike the game's
 * entities, nothing here moves an entity by its velocity.
 */
public class class_1297 implements class_5568, class_1275, AttachmentTarget {
	private static int nextId = 1;
	private final int id = nextId++;
	private final UUID uuid;
	private final String name;
	protected class_1937 world;
	private class_243 pos;
	private class_243 velocity = class_243.field_1353;
	private float yaw;
	private float pitch;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public class_1297(class_1937 world, String name, UUID uuid, double x, double y, double z) {
		this.world = world;
		this.name = name;
		this.uuid = uuid;
		this.pos = new class_243(x, y, z);
	}

	public double method_23317() {
		return pos.field_1352;
	}

	public double method_23318() {
		return pos.field_1351;
	}

	public double method_23321() {
		return pos.field_1350;
	}

	public class_243 method_19538() {
		return pos;
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public class_241 method_5802() {
		return new class_241(pitch, yaw);
	}

	public class_1937 method_37908() {
		return world;
	}

	public MinecraftServer method_5682() {
		return world.method_8503();
	}

	public class_5455 method_56673() {
		return world.method_30349();
	}

	public String method_5845() {
		return uuid.toString();
	}

	public void method_5762(double deltaX, double deltaY, double deltaZ) {
		velocity = velocity.method_1031(deltaX, deltaY, deltaZ);
	}

	public void method_5859(double destX, double destY, double destZ) {
		setPos(destX, destY, destZ);
	}

	/**
	 * Always returns true and moves this same object, ignoring flags and resetCamera; the game's
	 * teleport can return false.
	 */
	public boolean method_48105(class_3218 world, double destX, double destY, double destZ, Set<class_2709> flags, float yaw, float pitch, boolean resetCamera) {
		this.world = world;
		setPos(destX, destY, destZ);
		setRotation(yaw, pitch);
		return true;
	}

	@Override
	public int method_5628() {
		return id;
	}

	@Override
	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <A> A getAttached(AttachmentType<A> type) {
		return (A) attachments.get(type);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <A> A setAttached(AttachmentType<A> type, A value) {
		return (A) (value == null ? attachments.remove(type) : attachments.put(type, value));
	}

	// Stand-in helpers for the host console.
	public Map<AttachmentType<?>, Object> attachments() {
		return attachments;
	}

	public void setPos(double x, double y, double z) {
		pos = new class_243(x, y, z);
	}

	public void setRotation(float yaw, float pitch) {
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public class_243 velocity() {
		return velocity;
	}

	public void setVelocity(class_243 velocity) {
		this.velocity = velocity;
	}
}
