// Stand-in for Brigadier's IntegerArgumentType: one word read as a whole number.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
	private IntegerArgumentType() {
	}

	public static IntegerArgumentType integer() {
		return new IntegerArgumentType();
	}

	public static int getInteger(CommandContext<?> context, String name) {
		return context.getArgument(name, Integer.class);
	}

	@Override
	public Integer parse(StringReader reader) throws CommandSyntaxException {
		// Reads the whole word up to the next space, where Brigadier stops at the first character
		// that cannot be part of a number.
		String word = reader.readWord();
		if (!word.isEmpty() && word.chars().allMatch(c -> c == '-' || (c >= '0' && c <= '9'))) {
			try {
				return Integer.parseInt(word);
			} catch (NumberFormatException e) {
				// falls through to the error below
			}
		}
		throw new CommandSyntaxException("Expected integer: " + word);
	}
}
