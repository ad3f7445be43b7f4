// Stand-in for Minecraft's Identifier (class_2960): a namespaced id "namespace:path".
package net.minecraft;

public final class class_2960 {
	private final String namespace;
	private final String path;

	private class_2960(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	public static class_2960 method_60655(String namespace, String path) {
		// Throws IllegalArgumentException in this stub, while Minecraft's identifier throws its
		// own InvalidIdentifierException, which is not a subclass of it.
		if (!isValid(namespace, path))
			throw new IllegalArgumentException("Invalid identifier: " + namespace + ":" + path);
		return new class_2960(namespace, path);
	}

	/** "ns:path", or "path" in the minecraft namespace. */
	public static class_2960 method_60654(String id) {
		class_2960 identifier = method_12829(id);
		if (identifier == null)
			throw new IllegalArgumentException("Invalid identifier: " + id);
		return identifier;
	}

	/** As method_60654, but null when id is invalid. */
	public static class_2960 method_12829(String id) {
		int colon = id.indexOf(':');
		String namespace = colon >= 1 ? id.substring(0, colon) : "minecraft";
		String path = id.substring(colon + 1);
		return isValid(namespace, path) ? new class_2960(namespace, path) : null;
	}

	private static boolean isValid(String namespace, String path) {
		return namespace.chars().allMatch(c -> isValidChar(c) && c != '/') && path.chars().allMatch(class_2960::isValidChar);
	}

	private static boolean isValidChar(int c) {
		return c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '-' || c == '.' || c == '/';
	}

	public String method_12836() {
		return namespace;
	}

	public String method_12832() {
		return path;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_2960 id && namespace.equals(id.namespace) && path.equals(id.path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
