package net.taltebex.tileman.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1657;

public class PlayerEvents {
	/**
	 * Fires once per game tick for each player, at the end of its level's tick, on each side that
	 * has been set going.
	 */
	public static final Event<EndPlayerTick> END_PLAYER_TICK = EventFactory.createArrayBacked(EndPlayerTick.class, listeners -> player -> {
		for (EndPlayerTick listener : listeners)
			listener.onEndTick(player);
	});

	public static void serverLoad() {
		ServerTickEvents.END_WORLD_TICK.register(level -> level.method_18456().forEach(player -> END_PLAYER_TICK.invoker().onEndTick(player)));
	}

	@Environment(EnvType.CLIENT)
	public static void clientLoad() {
		ClientTickEvents.END_WORLD_TICK.register(level -> level.method_18456().forEach(player -> END_PLAYER_TICK.invoker().onEndTick(player)));
	}

	@FunctionalInterface
	public interface EndPlayerTick {
		void onEndTick(class_1657 player);
	}
}
