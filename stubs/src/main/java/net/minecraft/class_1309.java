// Stand-in for Minecraft's LivingEntity (class_1309); the host also uses it for mobs, named by their type.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class class_1309 extends class_1297 {
	private float health = 20.0F;
	private final List<class_1293> effects = new ArrayList<>();

	public class_1309(class_1937 world, String name, UUID uuid, double x, double y, double z) {
		super(world, name, uuid, x, y, z);
	}

	public Collection<class_1293> method_6026() {
		return effects;
	}

	public void method_6033(float health) {
		this.health = Math.max(0.0F, Math.min(health, 20.0F));
	}

	public float method_6032() {
		return health;
	}
}
