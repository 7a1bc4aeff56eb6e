// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block getBlock, boolean isSolid) {
	public boolean is(Block block) {
		return getBlock == block;
	}

	/**
	 * Non-solid here means air.
	 */
	public boolean isAir() {
		return !isSolid;
	}

	@Override
	public String toString() {
		return getBlock.toString();
	}
}
