// Stand-in for Brigadier's CommandSyntaxException: a command line that could not be parsed or run.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	// Stand-in constructor: the plain message shown to the sender.
	public CommandSyntaxException(String message) {
		super(message);
	}
}
