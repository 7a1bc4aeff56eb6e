/*
 * Creates and registers the three signal_lost entity types as static fields, each with its spawn
 * factory, mob category, hitbox size and client tracking settings. Registration runs when the
 * class is initialized. register itself only logs, but calling it forces that initialization at a
 * known point in mod setup.
 */
package com.zaltatec.entity;

import com.zaltatec.SignalLost;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * Registers all mod entities for Signal Lost
 */
public class ModEntities {

    /**
     * The Static
     */
    public static final EntityType<TheStaticEntity> THE_STATIC = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("signal_lost", "the_static"),
            EntityType.Builder.<TheStaticEntity>of(TheStaticEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 3.2F)  // Tall hitbox
                    .clientTrackingRange(16)
                    .updateInterval(1)  // Update every tick
                    .build(ResourceKey.create(
                            Registries.ENTITY_TYPE,
                            Identifier.fromNamespaceAndPath("signal_lost", "the_static")
                    ))
    );

    /**
     * The Relay is ambient, with a 0.8-block cube hitbox, client tracking range 8 and updates
     * every 3 ticks. As with the other types, the registry id and the ResourceKey passed to build
     * use the same path, so the type's key matches its registry entry.
     */
    public static final EntityType<TheRelayEntity> THE_RELAY = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("signal_lost", "the_relay"),
            EntityType.Builder.<TheRelayEntity>of(TheRelayEntity::new, MobCategory.AMBIENT)
                    .sized(0.8F, 0.8F)
                    .clientTrackingRange(8)
                    .updateInterval(3)
                    .build(ResourceKey.create(
                            Registries.ENTITY_TYPE,
                            Identifier.fromNamespaceAndPath("signal_lost", "the_relay")
                    ))
    );

    /**
     * The Listener
     */
    public static final EntityType<TheListenerEntity> THE_LISTENER = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("signal_lost", "the_listener"),
            EntityType.Builder.<TheListenerEntity>of(TheListenerEntity::new, MobCategory.AMBIENT)
                    .sized(0.3F, 0.3F)  // Very small hitbox
                    .clientTrackingRange(4)  // Only track at close range
                    .updateInterval(5)  // Update occasionally
                    .build(ResourceKey.create(
                            Registries.ENTITY_TYPE,
                            Identifier.fromNamespaceAndPath("signal_lost", "the_listener")
                    ))
    );

    /**
     * Only logs. Its real effect is loading the class, which runs the three Registry.register
     * calls above.
     */
    public static void register() {
        SignalLost.LOGGER.info("[signal_lost] Registering entities...");
    }
}
