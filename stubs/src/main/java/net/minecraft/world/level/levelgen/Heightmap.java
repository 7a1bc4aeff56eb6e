// Stand-in for Minecraft's Heightmap: the stand-in has no leaves, so every type
// finds the highest solid block.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		WORLD_SURFACE, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES
	}
}
