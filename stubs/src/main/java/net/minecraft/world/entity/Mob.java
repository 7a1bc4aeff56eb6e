// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Mob extends LivingEntity {
	private boolean noAi;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
	}

	/**
	 * The flag stops nothing here; in Minecraft it turns off the AI.
	 */
	public void setNoAi(boolean noAi) {
		this.noAi = noAi;
	}

	protected SoundEvent getAmbientSound() {
		return null;
	}

	protected void playStepSound(BlockPos pos, BlockState state) {
	}
}
