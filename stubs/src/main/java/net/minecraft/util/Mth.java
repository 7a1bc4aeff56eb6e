// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
	public static float sin(float value) {
		return (float) Math.sin(value);
	}
}
