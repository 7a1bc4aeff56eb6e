// Stand-in for Minecraft's ByteTag.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
	public static ByteTag valueOf(byte value) {
		return new ByteTag(value);
	}

	@Override
	public Tag copy() {
		return this;
	}

	@Override
	public String toString() {
		// Prints the bare number, without SNBT's b suffix.
		return String.valueOf(value);
	}
}
