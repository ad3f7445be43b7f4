// Stand-in for Minecraft's KeyBinding (class_304): each key mapping is kept by its translation key; a press is queued until read.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
	private static final Map<String, class_304> KEYS_BY_ID = new HashMap<>();
	private final String translationKey;
	private final int code;
	private final String category;
	private int timesPressed;

	public class_304(String translationKey, int code, String category) {
		this.translationKey = translationKey;
		this.code = code;
		this.category = category;
		KEYS_BY_ID.put(translationKey, this);
	}

	public boolean method_1436() {
		if (timesPressed == 0)
			return false;
		timesPressed--;
		return true;
	}

	// Stand-in helpers for the host console.
	public static class_304 byTranslationKey(String translationKey) {
		return KEYS_BY_ID.get(translationKey);
	}

	public void press() {
		timesPressed++;
	}
}
