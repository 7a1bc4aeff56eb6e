/*
 * Renders The Relay using TheRelayModel, a plain living-entity render state and a single texture
 * that never varies with the state. The constructor bakes the model layer from the context and
 * passes a shadow radius of 0, so the entity casts no shadow.
 */
package com.zaltatec.client.renderer;

import com.zaltatec.client.model.TheRelayModel;
import com.zaltatec.entity.TheRelayEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * The Relay renderer
 */
public class TheRelayRenderer extends
        MobRenderer<TheRelayEntity, LivingEntityRenderState, TheRelayModel> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(
            "signal_lost",
            "textures/entity/the_relay.png"
    );

    public TheRelayRenderer(EntityRendererProvider.Context ctx) {
        super(ctx,
                new TheRelayModel(ctx.bakeLayer(TheRelayModel.LAYER_LOCATION)),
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
