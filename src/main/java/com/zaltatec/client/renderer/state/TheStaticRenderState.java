package com.zaltatec.client.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/**
 * Render state for The Static entity
 */
public class TheStaticRenderState extends LivingEntityRenderState {
    /**
     * Copied each frame from the entity's synced flag. It is false until that first copy.
     */
    public boolean isAggro;
}
