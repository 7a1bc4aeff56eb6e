/*
 * Holds the resource key for the the_static dimension, built when the class initializes; register
 * only logs and adds nothing to any registry.
 */
package com.zaltatec.world;

import com.zaltatec.SignalLost;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ModDimensions {

    public static final ResourceKey<Level> THE_STATIC =
            ResourceKey.create(Registries.DIMENSION, SignalLost.id("the_static"));

    public static void register() {
        SignalLost.LOGGER.info("[signal_lost] Dimension keys registered.");
    }
}
