// Stand-in for Minecraft's LongTag.
package net.minecraft.nbt;

public record LongTag(long value) implements Tag {
	public static LongTag valueOf(long value) {
		return new LongTag(value);
	}

	@Override
	public Tag copy() {
		return this;
	}

	@Override
	public String toString() {
		// Prints without SNBT's L suffix.
		return String.valueOf(value);
	}
}
