// Stand-in for Minecraft's integrated server: an overworld and a nether, loaded from and saved to
// a tag; a tick ticks each level, then fires END_SERVER_TICK.
package net.minecraft.server;

import java.util.*;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

import standin.Log;

public class MinecraftServer {
	private final CompoundTag world;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList();

	/**
	 * Loads the world that the save holds; an empty save makes a new world with the given seed.
	 */
	public MinecraftServer(CompoundTag world, long seed) {
		this.world = world;
		if (!world.contains("Seed")) {
			world.putLong("Seed", seed);
		}
		for (ResourceKey<Level> dimension : new ResourceKey[] {Level.OVERWORLD, Level.NETHER}) {
			levels.put(dimension, new ServerLevel(this, dimension, world.getCompoundOrEmpty(dimension.toString())));
		}
	}

	public long getWorldSeed() {
		return world.getLongOr("Seed", 0);
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	public ServerLevel getLevel(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public Collection<ServerLevel> getAllLevels() {
		return levels.values();
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public void tickServer() {
		for (ServerLevel level : getAllLevels()) {
			level.tick();
		}
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}

	/**
	 * Puts the named player into the world: where they were saved, or at the overworld's surface.
	 */
	public ServerPlayer placeNewPlayer(String name) {
		CompoundTag saved = world.getCompoundOrEmpty("Players").getCompoundOrEmpty(name);
		ServerLevel level = levels.getOrDefault(ResourceKey.create(Registries.DIMENSION,
				Identifier.parse(saved.getStringOr("Dimension", "overworld"))), overworld());
		ServerPlayer player = new ServerPlayer(level, name);
		player.setPos(0.5, level.getHeight(null, 0, 0), 0.5);
		player.load(saved);
		playerList.getPlayers().add(player);
		level.addFreshEntity(player);
		Log.print("server", name + " joined the game");
		return player;
	}

	public void saveAll() {
		CompoundTag players = new CompoundTag();
		for (ServerPlayer player : playerList.getPlayers()) {
			CompoundTag saved = player.saveWithId();
			saved.putString("Dimension", player.level().dimension().toString());
			players.put(player.getName().getString(), saved);
		}
		world.put("Players", players);
		levels.forEach((dimension, level) -> world.put(dimension.toString(), level.save()));
		Log.print("server", "Saved the world");
	}
}
