// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Only five blocks here, unlike Minecraft's Blocks with many more.
 */
public final class Blocks {
	public static final Block AIR = register("air", false);
	public static final Block STONE = register("stone", true);
	public static final Block DEEPSLATE = register("deepslate", true);
	public static final Block TUFF = register("tuff", true);
	public static final Block CRYING_OBSIDIAN = register("crying_obsidian", true);

	private static Block register(String name, boolean solid) {
		return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), new Block(solid));
	}
}
