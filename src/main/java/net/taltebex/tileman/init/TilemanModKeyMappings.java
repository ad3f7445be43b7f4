/*
 * Registers the client's tile unlock key, bound to U by default under the mod's own key category.
 * Each end of a client tick, it sends one empty unlock packet to the server for every press
 * counted.
 */
package net.taltebex.tileman.init;

import org.lwjgl.glfw.GLFW;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.taltebex.tileman.network.TileUnlockMessage;
import net.minecraft.class_304;

@Environment(EnvType.CLIENT)
public class TilemanModKeyMappings {
	public static final class_304 TILE_UNLOCK = new class_304("key.tileman.tile_unlock", GLFW.GLFW_KEY_U, "key.categories.tileman");

	/**
	 * Each press is sent once, on the client tick after it.
	 */
	public static void clientLoad() {
		KeyBindingHelper.registerKeyBinding(TILE_UNLOCK);
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// The loop keeps asking until the mapping reports no press left, so two presses within
			// the same tick still give two packets.
			while (TILE_UNLOCK.method_1436())
				ClientPlayNetworking.send(new TileUnlockMessage());
		});
	}
}
