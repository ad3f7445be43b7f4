// Stand-in for Brigadier's CommandDispatcher: holds the command tree and runs command lines against it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public CommandDispatcher() {
	}

	public RootCommandNode<S> getRoot() {
		return root;
	}

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = root;
		while (reader.canRead()) {
			if (node != root) {
				if (reader.peek() != ' ')
					throw new CommandSyntaxException("Incorrect argument for command: " + input);
				reader.skip();
			}
			int start = reader.getCursor();
			String word = reader.readWord();
			CommandNode<S> next = null;
			for (CommandNode<S> child : node.getChildren()) {
				if (child instanceof LiteralCommandNode<S> literal && literal.getLiteral().equals(word)) {
					next = child;
					break;
				}
			}
			CommandSyntaxException failure = null;
			// The first argument child whose type parses the word is taken, with no backtracking.
			// Brigadier instead parses the rest of the line under each such child and prefers one
			// that parses fully.
			for (CommandNode<S> child : node.getChildren()) {
				if (next != null)
					break;
				if (child instanceof ArgumentCommandNode<S, ?> argument) {
					reader.setCursor(start);
					try {
						arguments.put(argument.getName(), argument.getType().parse(reader));
						next = child;
					} catch (CommandSyntaxException e) {
						if (failure == null)
							failure = e;
					}
				}
			}
			if (next == null) {
				if (node == root)
					throw new CommandSyntaxException("Unknown command: " + input);
				if (failure != null)
					throw failure;
				throw new CommandSyntaxException("Incorrect argument for command: " + input);
			}
			node = next;
		}
		if (node.getCommand() == null)
			throw new CommandSyntaxException((node == root ? "Unknown command: " : "Incomplete command: ") + input);
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
}
