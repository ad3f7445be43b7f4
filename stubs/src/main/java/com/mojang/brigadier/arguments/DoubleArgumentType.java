// Stand-in for Brigadier's DoubleArgumentType: one word read as a decimal number.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
	private DoubleArgumentType() {
	}

	public static DoubleArgumentType doubleArg() {
		return new DoubleArgumentType();
	}

	public static double getDouble(CommandContext<?> context, String name) {
		return context.getArgument(name, Double.class);
	}

	@Override
	public Double parse(StringReader reader) throws CommandSyntaxException {
		// Reads the whole word up to the next space, where Brigadier stops at the first character
		// that cannot be part of a number.
		String word = reader.readWord();
		if (!word.isEmpty() && word.chars().allMatch(c -> c == '-' || c == '.' || (c >= '0' && c <= '9'))) {
			try {
				double value = Double.parseDouble(word);
				if (Double.isFinite(value))
					return value;
			} catch (NumberFormatException e) {
				// falls through to the error below
			}
		}
		throw new CommandSyntaxException("Expected double: " + word);
	}
}
