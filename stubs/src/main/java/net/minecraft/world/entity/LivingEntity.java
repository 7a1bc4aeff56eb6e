// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;

import standin.Log;

public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private float health;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = DefaultAttributes.getSupplier(type);
		this.health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder()
				.add(Attributes.MAX_HEALTH)
				.add(Attributes.KNOCKBACK_RESISTANCE)
				.add(Attributes.MOVEMENT_SPEED);
	}

	public double getAttributeValue(Attribute attribute) {
		return attributes.getValue(attribute);
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public float getHealth() {
		return health;
	}

	public boolean isDeadOrDying() {
		return health <= 0;
	}

	@Override
	public void tick() {
		super.tick();
		activeEffects.values().removeIf(effect -> !effect.tick());
	}

	public boolean addEffect(MobEffectInstance effect) {
		// Replaces any effect of the same kind outright, unlike Minecraft, which keeps the
		// stronger or longer one.
		activeEffects.put(effect.getEffect(), effect);
		Log.print("effect", getName().getString() + " gets " + effect);
		return true;
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	/**
	 * Takes the full amount on each call, with no armor, no short immunity after a hit and no
	 * death handling, which Minecraft all applies.
	 */
	public boolean hurt(DamageSource source, float amount) {
		if (isInvulnerable() || isDeadOrDying()) {
			return false;
		}
		health = Math.max(0, health - amount);
		Log.print("hurt", getName().getString() + " takes " + amount + " (" + source.type() + "), health " + health);
		SoundEvent sound = isDeadOrDying() ? getDeathSound() : getHurtSound(source);
		if (sound != null && !isSilent()) {
			level().playSound(null, blockPosition(), sound, SoundSource.HOSTILE, 1.0F, 1.0F);
		}
		return true;
	}

	protected SoundEvent getHurtSound(DamageSource source) {
		return null;
	}

	protected SoundEvent getDeathSound() {
		return null;
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		output.putDouble("Health", health);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		health = (float) input.getDoubleOr("Health", health);
	}
}
