// Stand-in for Minecraft's ServerLevel: ticks its entities, keeps clocks and saved data.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;
	private final DamageSources damageSources = new DamageSources();
	private long gameTime;
	private long dayTime;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, CompoundTag saved) {
		super(dimension);
		this.server = server;
		this.dataStorage = new DimensionDataStorage(saved.getCompoundOrEmpty("data"));
		this.gameTime = saved.getLongOr("GameTime", 0);
		this.dayTime = saved.getLongOr("DayTime", 0);
		for (Tag tag : saved.getListOrEmpty("Entities")) {
			CompoundTag entityTag = (CompoundTag) tag;
			Entity entity = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(entityTag.getStringOr("id", ""))).create(this);
			entity.load(entityTag);
			entities.put(entity.getUUID(), entity);
		}
	}

	public MinecraftServer getServer() {
		return server;
	}

	public long getSeed() {
		return server.getWorldSeed();
	}

	public long getGameTime() {
		return gameTime;
	}

	public long getDayTime() {
		return dayTime;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	public long getOverworldClockTime() {
		return server.overworld().getDayTime();
	}

	public List<ServerPlayer> players() {
		return entities.values().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public DamageSources damageSources() {
		return damageSources;
	}

	/**
	 * Both clocks advance on every tick here, with no weather, block ticks or spawning, unlike
	 * Minecraft, where the day time stands still while the daylight cycle game rule is off.
	 */
	public void tick() {
		gameTime++;
		dayTime++;
		for (Entity entity : getAllEntities()) {
			if (!entity.isRemoved() && entity.level() == this) {
				entity.tick();
			}
		}
	}

	/**
	 * The clocks, the saved data and every entity but the players; the stand-in keeps no changed
	 * blocks across a reload.
	 */
	public CompoundTag save() {
		CompoundTag saved = new CompoundTag();
		saved.putLong("GameTime", gameTime);
		saved.putLong("DayTime", dayTime);
		saved.put("data", dataStorage.save());
		ListTag savedEntities = new ListTag();
		entities.values().stream().filter(entity -> entity.getType() != EntityType.PLAYER).forEach(entity -> savedEntities.add(entity.saveWithId()));
		saved.put("Entities", savedEntities);
		return saved;
	}
}
