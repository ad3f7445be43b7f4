/*
 * Builds the whole /tileman command tree in one register call, which TilemanMod hands to the
 * command registration event. Every branch is a fixed word, some followed by typed arguments. Each
 * reachable end passes the source's world, its entity or both to one procedure, adding the parsed
 * context where an argument must be read. The tree only parses: whether an option may still
 * change, and which values are accepted or switch a feature off, is decided inside those
 * procedures.
 */
package net.taltebex.tileman.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.taltebex.tileman.procedures.ColourHandlerProcedure;
import net.taltebex.tileman.procedures.DebugAddBigProcedure;
import net.taltebex.tileman.procedures.DebugAddProcedure;
import net.taltebex.tileman.procedures.HUDToggleProcedure;
import net.taltebex.tileman.procedures.SetupFreeTilesProcedure;
import net.taltebex.tileman.procedures.SetupGridSizeEndProcedure;
import net.taltebex.tileman.procedures.SetupGridSizeSpawnProcedure;
import net.taltebex.tileman.procedures.SetupKillQuotaAmountProcedure;
import net.taltebex.tileman.procedures.SetupKillQuotaIncreaseProcedure;
import net.taltebex.tileman.procedures.SetupKillQuotasProcedure;
import net.taltebex.tileman.procedures.SetupKillTileRewardProcedure;
import net.taltebex.tileman.procedures.SetupUnStuckProcedure;
import net.taltebex.tileman.procedures.StartConfirmProcedure;
import net.taltebex.tileman.procedures.TilecheckReadoutProcedure;
import net.taltebex.tileman.procedures.TilemanOptionsReadoutProcedure;
import net.taltebex.tileman.procedures.TilemanReadoutProcedure;
import net.taltebex.tileman.procedures.TilemanStartProcedure;
import net.taltebex.tileman.procedures.UnStuckProcedure;
import net.minecraft.class_2168;
import net.minecraft.class_2170;

/**
 * The /tileman command tree. Each command takes its world and entity from the source, calls its
 * procedure and returns 0.
 */
public class TilemanCommand {
	public static void register(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("tileman").executes(arguments -> {
			TilemanReadoutProcedure.execute(arguments.getSource().method_9228());
			// Every branch returns 0, whatever the procedure printed or changed.
			return 0;
		}).then(class_2170.method_9247("help").executes(arguments -> {
			// The bare word and 'help' run the same readout, so '/tileman' and '/tileman help'
			// print identical lines.
			TilemanReadoutProcedure.execute(arguments.getSource().method_9228());
			return 0;
		})).then(class_2170.method_9247("colour").then(class_2170.method_9244("R", DoubleArgumentType.doubleArg()).then(class_2170.method_9244("G", DoubleArgumentType.doubleArg())
				.then(class_2170.method_9244("B", DoubleArgumentType.doubleArg()).then(class_2170.method_9244("A", DoubleArgumentType.doubleArg()).executes(arguments -> {
					// Only the full four-number form runs; with fewer numbers the command is
					// incomplete and nothing is called. The context is passed so the procedure can
					// read R, G, B and A by name. Any double is accepted here, with no range
					// check.
					ColourHandlerProcedure.execute(arguments, arguments.getSource().method_9228());
					return 0;
				})))))).then(class_2170.method_9247("check").executes(arguments -> {
					TilecheckReadoutProcedure.execute(arguments.getSource().method_9225(), arguments.getSource().method_9228());
					return 0;
				})).then(class_2170.method_9247("toggleHUD").executes(arguments -> {
					HUDToggleProcedure.execute(arguments.getSource().method_9228());
					return 0;
				})).then(class_2170.method_9247("start").executes(arguments -> {
					// 'start' on its own only prints the confirmation prompt and starts nothing.
					StartConfirmProcedure.execute(arguments.getSource().method_9228());
					return 0;
				}).then(class_2170.method_9247("confirm").executes(arguments -> {
					// The actual start receives only the world, not the entity, so it acts on the
					// whole world whichever player typed it; the tests show every online player
					// being moved and reset.
					TilemanStartProcedure.execute(arguments.getSource().method_9225());
					return 0;
				}))).then(class_2170.method_9247("stuck").executes(arguments -> {
					UnStuckProcedure.execute(arguments.getSource().method_9225(), arguments.getSource().method_9228());
					return 0;
				})).then(class_2170.method_9247("options").executes(arguments -> {
					// 'options' alone prints the settings list. Each subcommand below takes one
					// argument and passes the context so its procedure can read the value.
					TilemanOptionsReadoutProcedure.execute(arguments.getSource().method_9228());
					return 0;
				}).then(class_2170.method_9247("spawnGridSize").then(class_2170.method_9244("integer", DoubleArgumentType.doubleArg()).executes(arguments -> {
					// The argument named integer is parsed as a double, so 'spawnGridSize 5'
					// arrives as 5.0. A word such as x fails with "Expected double" before any
					// procedure runs.
					SetupGridSizeSpawnProcedure.execute(arguments.getSource().method_9225(), arguments, arguments.getSource().method_9228());
					return 0;
				}))).then(class_2170.method_9247("endGridSize").then(class_2170.method_9244("integer", DoubleArgumentType.doubleArg()).executes(arguments -> {
					SetupGridSizeEndProcedure.execute(arguments.getSource().method_9225(), arguments, arguments.getSource().method_9228());
					return 0;
				}))).then(class_2170.method_9247("freeTiles").then(class_2170.method_9244("integer", DoubleArgumentType.doubleArg()).executes(arguments -> {
					SetupFreeTilesProcedure.execute(arguments.getSource().method_9225(), arguments, arguments.getSource().method_9228());
					return 0;
				}))).then(class_2170.method_9247("allowUnstuck").then(class_2170.method_9244("boolean", BoolArgumentType.bool()).executes(arguments -> {
					// The bool argument accepts only true or false; anything else is a parse error
					// and the procedure is not called.
					SetupUnStuckProcedure.execute(arguments.getSource().method_9225(), arguments, arguments.getSource().method_9228());
					return 0;
				}))).then(class_2170.method_9247("killQuota").then(class_2170.method_9244("double", DoubleArgumentType.doubleArg()).executes(arguments -> {
					// The four kill settings accept any double, including zero and negatives; the
					// thresholds that disable a feature live in their procedures.
					SetupKillQuotasProcedure.execute(arguments.getSource().method_9225(), arguments, arguments.getSource().method_9228());
					return 0;
				}))).then(class_2170.method_9247("killReward").then(class_2170.method_9244("double", DoubleArgumentType.doubleArg()).executes(arguments -> {
					SetupKillTileRewardProcedure.execute(arguments.getSource().method_9225(), arguments, arguments.getSource().method_9228());
					return 0;
				}))).then(class_2170.method_9247("killQuotaIncreaseAfter").then(class_2170.method_9244("double", DoubleArgumentType.doubleArg()).executes(arguments -> {
					SetupKillQuotaIncreaseProcedure.execute(arguments.getSource().method_9225(), arguments, arguments.getSource().method_9228());
					return 0;
				}))).then(class_2170.method_9247("killQuotaIncreaseAmount").then(class_2170.method_9244("double", DoubleArgumentType.doubleArg()).executes(arguments -> {
					SetupKillQuotaAmountProcedure.execute(arguments.getSource().method_9225(), arguments, arguments.getSource().method_9228());
					return 0;
				})))).then(class_2170.method_9247("debug").then(class_2170.method_9247("add").executes(arguments -> {
					// 'debug' has no executes of its own, so it only runs with add or addBig. Both
					// are handed just the world.
					DebugAddProcedure.execute(arguments.getSource().method_9225());
					return 0;
				})).then(class_2170.method_9247("addBig").executes(arguments -> {
					DebugAddBigProcedure.execute(arguments.getSource().method_9225());
					return 0;
				}))));
	}
}
