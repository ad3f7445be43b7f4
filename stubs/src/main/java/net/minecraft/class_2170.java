// Stand-in for Minecraft's CommandManager (class_2170): one Brigadier dispatcher, with the game's `time set` and `playsound` as plain commands that print what they did.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import host.HostConsole;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/**
 * Here time set takes only a plain integer and writes it to the level properties, and playsound
 * plays nothing: it prints its words, with each ~ in the three position words resolved against the
 * source's position, where the game also accepts time units and plays the sound.
 */
public class class_2170 {
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	public class_2170(class_2170.class_5364 environment, class_7157 registryAccess) {
		dispatcher.register(method_9247("time").then(method_9247("set").then(method_9244("time", IntegerArgumentType.integer()).executes(context -> {
			int time = IntegerArgumentType.getInteger(context, "time");
			context.getSource().method_9211().levelProperties().timeOfDay = time;
			HostConsole.out.println("[time] Set the time to " + time);
			return time;
		}))));
		dispatcher.register(method_9247("playsound").then(method_9244("sound source targets pos volume pitch minVolume", StringArgumentType.greedyString()).executes(context -> {
			String[] args = StringArgumentType.getString(context, "sound source targets pos volume pitch minVolume").split(" ");
			class_243 origin = context.getSource().method_9222();
			double[] at = {origin.field_1352, origin.field_1351, origin.field_1350};
			for (int i = 0; i < 3 && 3 + i < args.length; i++)
				args[3 + i] = String.valueOf(args[3 + i].startsWith("~") ? at[i] + (args[3 + i].length() > 1 ? Double.parseDouble(args[3 + i].substring(1)) : 0) : Double.parseDouble(args[3 + i]));
			HostConsole.out.println("[sound] " + String.join(" ", args));
			return 1;
		})));
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, registryAccess, environment);
	}

	public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
		return LiteralArgumentBuilder.literal(literal);
	}

	public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public void method_44252(class_2168 source, String command) {
		try {
			dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException e) {
			source.method_9213(class_2561.method_43470(e.getMessage()));
		} catch (RuntimeException e) {
			source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e));
		}
	}

	public enum class_5364 {
		field_25419, field_25420, field_25421
	}
}
