// Stand-in for Minecraft's DoubleTag.
package net.minecraft.nbt;

public record DoubleTag(double value) implements Tag {
	public static DoubleTag valueOf(double value) {
		return new DoubleTag(value);
	}

	@Override
	public Tag copy() {
		return this;
	}

	@Override
	public String toString() {
		// Prints without SNBT's d suffix.
		return String.valueOf(value);
	}
}
