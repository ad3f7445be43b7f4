/*
 * Calls clientLoad on TileVisOW, TileVisNT and TileVisEN, in that order, either directly through
 * execute or from a client-started callback that the constructor registers.
 */
package net.taltebex.tileman.procedures;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.taltebex.tileman.TileVisEN;
import net.taltebex.tileman.TileVisNT;
import net.taltebex.tileman.TileVisOW;

public class VisLoaderProcedure {
	public static boolean eventResult = true;

	public VisLoaderProcedure() {
		// Each constructed instance registers its own callback, so creating two instances runs
		// execute twice when the client starts.
		ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
			execute();
		});
	}

	public static void execute() {
		TileVisOW.clientLoad();
		TileVisNT.clientLoad();
		TileVisEN.clientLoad();
	}
}
