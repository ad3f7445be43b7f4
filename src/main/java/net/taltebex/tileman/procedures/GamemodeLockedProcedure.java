package net.taltebex.tileman.procedures;

import net.minecraft.class_124;
import net.minecraft.class_1936;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public class GamemodeLockedProcedure {
	public static boolean eventResult = true;

	/**
	 * Sends a styled heading and then the explanation as two separate messages. On a world that is
	 * not a server level, nothing is sent.
	 */
	public static void execute(class_1936 world) {
		if (world instanceof class_3218 _level)
			_level.method_8503().method_3760().method_43514(class_2561.method_43470(("Tileman already started.")).method_54663(16763955).method_27692(class_124.field_1067).method_27692(class_124.field_1056).method_27692(class_124.field_1073), false);
		if (world instanceof class_3218 _level)
			_level.method_8503().method_3760().method_43514(class_2561.method_43470(("Tileman settings can't be changed mid-game. Make a new world to choose different settings.")).method_54663(16763955).method_27692(class_124.field_1067), false);
	}
}
