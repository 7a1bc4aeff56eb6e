// Stand-in for Minecraft's Level: a flat world (deepslate below Y 0, stone to Y 63) with the
// blocks changed in it, and its entities.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

import standin.*;

public abstract class Level {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_nether"));
	public static final int MIN_Y = -64;
	public static final int SURFACE_Y = 63;
	public static final int MAX_Y = 320;

	private final ResourceKey<Level> dimension;
	private final RandomSource random = RandomSource.create();
	protected final Map<BlockPos, BlockState> changedBlocks = new HashMap<>();
	protected final Map<UUID, Entity> entities = new LinkedHashMap<>();

	protected Level(ResourceKey<Level> dimension) {
		this.dimension = dimension;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	/**
	 * The stand-in's client shares the server's levels.
	 */
	public boolean isClientSide() {
		return false;
	}

	public RandomSource getRandom() {
		return random;
	}

	public BlockState getBlockState(BlockPos pos) {
		BlockState changed = changedBlocks.get(pos);
		if (changed != null) {
			return changed;
		}
		int y = pos.getY();
		return (y < MIN_Y || y > SURFACE_Y ? Blocks.AIR : y < 0 ? Blocks.DEEPSLATE : Blocks.STONE).defaultBlockState();
	}

	/**
	 * Sends no neighbor or client updates and always reports true, unlike Minecraft, which returns
	 * false when nothing changed.
	 */
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		BlockState old = getBlockState(pos);
		changedBlocks.put(pos, state);
		Log.print("block", dimension + " " + pos + ": " + old + " -> " + state);
		return true;
	}

	/**
	 * The Y just above the highest solid block of the column.
	 */
	public int getHeight(Heightmap.Types type, int x, int z) {
		// Ignores the heightmap type and scans the blocks instead; Minecraft reads the chosen
		// heightmap.
		for (int y = MAX_Y - 1; y >= MIN_Y; y--) {
			if (getBlockState(new BlockPos(x, y, z)).isSolid()) {
				return y + 1;
			}
		}
		return MIN_Y;
	}

	public Entity getEntity(UUID uuid) {
		return entities.get(uuid);
	}

	public List<Entity> getAllEntities() {
		return new ArrayList<>(entities.values());
	}

	public boolean addFreshEntity(Entity entity) {
		entities.put(entity.getUUID(), entity);
		Log.print("spawn", entity.getName().getString() + " in " + dimension + " at " + entity.position());
		return true;
	}

	public void removeEntity(Entity entity) {
		if (entities.remove(entity.getUUID()) != null) {
			Log.print("remove", entity.getName().getString() + " from " + dimension);
		}
	}

	/**
	 * The excluded player is ignored; Minecraft sends the sound to everyone nearby except them.
	 */
	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		Log.print("sound", sound.location() + " (" + source + ") at " + pos + String.format(", volume %.2f, pitch %.2f", volume, pitch));
		Assets.checkSound(sound.location());
	}
}
