/*
 * Draws The Listener with TheListenerModel and one fixed signal_lost texture. The game builds the
 * renderer from a provider context, asks it for a new plain living-entity render state each frame,
 * and then looks up the texture, which ignores that state.
 */
package com.zaltatec.client.renderer;

import com.zaltatec.client.model.TheListenerModel;
import com.zaltatec.entity.TheListenerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * The Listener renderer
 */
public class TheListenerRenderer extends
        MobRenderer<TheListenerEntity, LivingEntityRenderState, TheListenerModel> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(
            "signal_lost",
            "textures/entity/the_listener.png"
    );

    public TheListenerRenderer(EntityRendererProvider.Context ctx) {
        // The model is built from the layer baked for its LAYER_LOCATION. The last argument is the
        // shadow radius, and 0 means no shadow is drawn.
        super(ctx,
                new TheListenerModel(ctx.bakeLayer(TheListenerModel.LAYER_LOCATION)),
                0.0F);
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }

    @Override
    public Identifier getTextureLocation(LivingEntityRenderState state) {
        return TEXTURE;
    }
}
