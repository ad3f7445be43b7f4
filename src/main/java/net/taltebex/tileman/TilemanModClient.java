/*
 * Runs once when the client starts: it sets up key mappings, constructs VisLoaderProcedure and
 * calls PlayerEvents.clientLoad. It then registers receivers that hand each of the two synced-data
 * message types to its handleData method.
 */
package net.taltebex.tileman;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.taltebex.tileman.event.PlayerEvents;
import net.taltebex.tileman.init.TilemanModKeyMappings;
import net.taltebex.tileman.network.TilemanModVariables;
import net.taltebex.tileman.procedures.VisLoaderProcedure;

@Environment(EnvType.CLIENT)
public class TilemanModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		/* Client load */
		TilemanModKeyMappings.clientLoad();
		// The instance is not kept, so only what the constructor does matters.
		new VisLoaderProcedure();
		PlayerEvents.clientLoad();

		/* Network */
		ClientPlayNetworking.registerGlobalReceiver(TilemanModVariables.SavedDataSyncMessage.TYPE, (arg, context) -> TilemanModVariables.SavedDataSyncMessage.handleData(arg, context));
		ClientPlayNetworking.registerGlobalReceiver(TilemanModVariables.PlayerVariablesSyncMessage.TYPE, (arg, context) -> TilemanModVariables.PlayerVariablesSyncMessage.handleData(arg, context));
	}
}
