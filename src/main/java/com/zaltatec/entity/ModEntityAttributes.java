/*
 * Links each of the three mod entity types to the default attribute set built by that entity's
 * createAttributes, through Fabric's default attribute registry. Reading the ModEntities fields
 * first triggers their registration.
 */
package com.zaltatec.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

/**
 * Registers default attributes for all mod entities
 */
public class ModEntityAttributes {

    public static void register() {
        FabricDefaultAttributeRegistry.register(
                ModEntities.THE_STATIC,
                TheStaticEntity.createAttributes()
        );
        FabricDefaultAttributeRegistry.register(
                ModEntities.THE_RELAY,
                TheRelayEntity.createAttributes()
        );
        FabricDefaultAttributeRegistry.register(
                ModEntities.THE_LISTENER,
                TheListenerEntity.createAttributes()
        );
    }
}
