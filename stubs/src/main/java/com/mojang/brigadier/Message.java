// Stand-in for Brigadier's Message: a piece of text that can be shown to a player.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
