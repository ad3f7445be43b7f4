// Stand-in for Fabric Loader's ModInitializer: the entry point run when a mod starts on either side.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
	void onInitialize();
}
