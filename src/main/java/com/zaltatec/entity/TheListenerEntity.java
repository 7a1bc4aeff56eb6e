/*
 * Declares a pathfinding mob with no goals or overrides of its own: construction passes straight
 * to PathfinderMob.
 */
package com.zaltatec.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * The Listener
 */
public class TheListenerEntity extends PathfinderMob {

    public TheListenerEntity(EntityType<? extends TheListenerEntity> entityType, Level world) {
        super(entityType, world);
    }

    /**
     * Hands back Mob's base attribute builder with nothing added.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes();
    }
}
