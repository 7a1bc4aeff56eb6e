// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;

import java.util.*;

public class CompoundTag implements Tag {
	public static final Codec<CompoundTag> CODEC = Codec.of(tag -> tag, tag -> (CompoundTag) tag);

	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public void put(String key, Tag tag) {
		tags.put(key, tag);
	}

	public Tag get(String key) {
		return tags.get(key);
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	public Set<String> keySet() {
		return tags.keySet();
	}

	public void putInt(String key, int value) {
		put(key, IntTag.valueOf(value));
	}

	public void putLong(String key, long value) {
		put(key, LongTag.valueOf(value));
	}

	public void putDouble(String key, double value) {
		put(key, DoubleTag.valueOf(value));
	}

	public void putBoolean(String key, boolean value) {
		put(key, ByteTag.valueOf((byte) (value ? 1 : 0)));
	}

	public void putString(String key, String value) {
		put(key, StringTag.valueOf(value));
	}

	public int getIntOr(String key, int fallback) {
		// Only an IntTag counts; Minecraft converts any numeric tag, so a byte or long stored here
		// reads as the fallback.
		return get(key) instanceof IntTag tag ? tag.value() : fallback;
	}

	public long getLongOr(String key, long fallback) {
		return get(key) instanceof LongTag tag ? tag.value() : fallback;
	}

	public double getDoubleOr(String key, double fallback) {
		return get(key) instanceof DoubleTag tag ? tag.value() : fallback;
	}

	public boolean getBooleanOr(String key, boolean fallback) {
		return get(key) instanceof ByteTag tag ? tag.value() != 0 : fallback;
	}

	public String getStringOr(String key, String fallback) {
		return get(key) instanceof StringTag tag ? tag.value() : fallback;
	}

	public CompoundTag getCompoundOrEmpty(String key) {
		return get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public ListTag getListOrEmpty(String key) {
		return get(key) instanceof ListTag tag ? tag : new ListTag();
	}

	@Override
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((key, tag) -> copy.put(key, tag.copy()));
		return copy;
	}

	@Override
	public String toString() {
		// Prints Java map form, key=value, not SNBT.
		return tags.toString();
	}
}
