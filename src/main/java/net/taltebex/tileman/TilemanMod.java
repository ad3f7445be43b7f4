/*
 * Sets the mod up when the game loads it, in a fixed order. Player ticks come first, then the
 * shared variables, then the unlock packet type and its receiver, then the /tileman command tree,
 * and last the procedure objects. Each procedure is built with new and the instance is not kept,
 * so only what its constructor does lasts.
 */
package net.taltebex.tileman;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.taltebex.tileman.command.TilemanCommand;
import net.taltebex.tileman.event.PlayerEvents;
import net.taltebex.tileman.network.TileUnlockMessage;
import net.taltebex.tileman.network.TilemanModVariables;
import net.taltebex.tileman.procedures.HUDProcedure;
import net.taltebex.tileman.procedures.InitializationProcedure;
import net.taltebex.tileman.procedures.JankyRefreshProcedure;
import net.taltebex.tileman.procedures.KillTrackerProcedure;
import net.taltebex.tileman.procedures.PlayerMonitorProcedure;
import net.taltebex.tileman.procedures.PortalGridProcedure;

public class TilemanMod implements ModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger(TilemanMod.class);

	/**
	 * Player ticks are set going first, so they run before the other end-of-level-tick listeners,
	 * as a player's own tick comes before the end of its level's tick in the game.
	 */
	@Override
	public void onInitialize() {
		PlayerEvents.serverLoad();
		TilemanModVariables.variablesLoad();

		/* Network */
		PayloadTypeRegistry.playC2S().register(TileUnlockMessage.TYPE, TileUnlockMessage.STREAM_CODEC);
		// The payload type is registered for client-to-server play on the line above, before this
		// receiver is added. Every unlock packet then goes to TileUnlockMessage.handleData
		// together with the sending player's context.
		ServerPlayNetworking.registerGlobalReceiver(TileUnlockMessage.TYPE, (arg, context) -> TileUnlockMessage.handleData(arg, context));

		/* Commands */
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> TilemanCommand.register(dispatcher));

		/* Procedures */
		new InitializationProcedure();
		new PlayerMonitorProcedure();
		new HUDProcedure();
		new KillTrackerProcedure();
		new PortalGridProcedure();
		new JankyRefreshProcedure();
	}
}
