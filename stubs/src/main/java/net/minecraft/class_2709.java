// Stand-in for Minecraft's PositionFlag (class_2709); the host's teleports take none.
package net.minecraft;

public enum class_2709 {
}
