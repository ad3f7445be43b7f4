// Stand-in for Minecraft's StatusEffectInstance (class_1293); the host gives no effects.
package net.minecraft;

public class class_1293 {
}
