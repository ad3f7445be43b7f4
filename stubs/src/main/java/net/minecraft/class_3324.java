// Stand-in for Minecraft's PlayerManager (class_3324): the players online; a broadcast is printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import host.HostConsole;

public class class_3324 {
	private final List<class_3222> players = new ArrayList<>();

	public void method_43514(class_2561 message, boolean overlay) {
		HostConsole.out.println("[broadcast] " + message.getString());
	}

	public List<class_3222> method_14571() {
		return players;
	}
}
