// Stand-in for Minecraft's ReadView (class_11368): named values read back from storage.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;

public interface class_11368 {
	boolean method_71433(String key, boolean fallback);

	double method_71422(String key, double fallback);

	String method_71428(String key, String fallback);

	<T> Optional<T> method_71426(String key, Codec<T> codec);
}
