// Stand-in for Fabric Loader's ClientModInitializer: the entry point run when a mod starts on the client.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
	void onInitializeClient();
}
