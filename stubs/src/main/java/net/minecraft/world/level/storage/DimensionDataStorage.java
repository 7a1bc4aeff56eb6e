// Stand-in for Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
	private final CompoundTag saved;
	private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();

	public DimensionDataStorage(CompoundTag saved) {
		this.saved = saved;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
		// Reads the in-memory tag with no data fixing, unlike Minecraft's file read.
		return (T) cache.computeIfAbsent(type, key -> saved.contains(type.id()) ? type.codec().decode(saved.get(type.id())) : type.constructor().get());
	}

	@SuppressWarnings("unchecked")
	public CompoundTag save() {
		cache.forEach((type, data) -> {
			if (data.isDirty()) {
				saved.put(type.id(), ((SavedDataType<SavedData>) type).codec().encode(data));
				data.setDirty(false);
			}
		});
		return saved.copy();
	}
}
