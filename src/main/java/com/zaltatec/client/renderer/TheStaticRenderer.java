/*
 * Renders The Static with TheStaticModel and one fixed texture, using its own render state so the
 * aggro flag reaches the client-side render pass. Each frame the base renderer fills in the
 * living-entity fields, and then the aggro value is copied from the entity's synched data.
 */
package com.zaltatec.client.renderer;

import com.zaltatec.client.model.TheStaticModel;
import com.zaltatec.client.renderer.state.TheStaticRenderState;
import com.zaltatec.entity.TheStaticEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

/**
 * The Static Entity Renderer
 * Uses TheStaticModel
 */
public class TheStaticRenderer extends MobRenderer<TheStaticEntity, TheStaticRenderState, TheStaticModel> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(
            "signal_lost",
            "textures/entity/the_static.png"
    );

    public TheStaticRenderer(EntityRendererProvider.Context ctx) {
        super(ctx,
                new TheStaticModel(ctx.bakeLayer(TheStaticModel.LAYER_LOCATION)),
                0.0F // No shadow for The Static
        );
    }

    @Override
    public TheStaticRenderState createRenderState() {
        return new TheStaticRenderState();
    }

    @Override
    public void extractRenderState(TheStaticEntity entity, TheStaticRenderState renderState, float partialTick) {
        super.extractRenderState(entity, renderState, partialTick);
        // Copied after the super call so the base fields are filled first. The texture lookup
        // ignores this flag, so aggro does not change the texture.
        renderState.isAggro = entity.isAggro();
    }

    @Override
    public Identifier getTextureLocation(TheStaticRenderState state) {
        return TEXTURE;
    }
}
