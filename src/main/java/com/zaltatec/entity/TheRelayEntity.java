/*
 * Declares a pathfinding mob that adds no behaviour: the constructor only forwards to
 * PathfinderMob.
 */
package com.zaltatec.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * The Relay
 */
public class TheRelayEntity extends PathfinderMob {

    public TheRelayEntity(EntityType<? extends TheRelayEntity> entityType, Level world) {
        super(entityType, world);
    }

    /**
     * Mob's base attributes, returned unchanged, so the type gets vanilla defaults.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes();
    }
}
