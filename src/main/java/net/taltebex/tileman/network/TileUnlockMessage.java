/*
 * Defines the empty client-to-server packet sent by the unlock key. Each one received is handed to
 * the unlock mode procedure for the player who sent it.
 */
package net.taltebex.tileman.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.taltebex.tileman.procedures.UnlockModeProcedure;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Sent by the client for each press of the tile unlock key; it carries nothing.
 */
public record TileUnlockMessage() implements class_8710 {
	public static final class_8710.class_9154<TileUnlockMessage> TYPE = new class_8710.class_9154<>(class_2960.method_60655("tileman", "tile_unlock"));
	/**
	 * The writer puts nothing in the buffer and the reader builds a fresh message, so the packet
	 * carries only its type id tileman:tile_unlock.
	 */
	public static final class_9139<class_9129, TileUnlockMessage> STREAM_CODEC = class_9139.method_56437((class_9129 buffer, TileUnlockMessage message) -> {
	}, (class_9129 buffer) -> new TileUnlockMessage());

	@Override
	public class_8710.class_9154<TileUnlockMessage> method_56479() {
		return TYPE;
	}

	public static void handleData(final TileUnlockMessage message, final ServerPlayNetworking.Context context) {
		// The sender is taken from the network context, not from the message. In the tests, one
		// press turns unlock mode on and the next turns it off.
		UnlockModeProcedure.execute(context.player());
	}
}
