// Stand-in for Fabric API's PlayerLookup: finds the players of a server world.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PlayerLookup {
	private PlayerLookup() {
	}

	public static Collection<class_3222> world(class_3218 world) {
		return new ArrayList<>(world.method_18456());
	}
}
