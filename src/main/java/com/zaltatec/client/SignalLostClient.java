/*
 * Wires up the client side at startup. It registers body layers for the three entity models, binds
 * each entity type to its renderer, and adds the static overlay as the last HUD element. It also
 * listens for the server's act sync payload. Each incoming act goes straight to ClientActState,
 * which retargets the overlay's vignette, so the HUD follows server progress without more calls
 * here.
 */
package com.zaltatec.client;

import com.zaltatec.client.model.TheListenerModel;
import com.zaltatec.client.model.TheRelayModel;
import com.zaltatec.client.model.TheStaticModel;
import com.zaltatec.client.overlay.StaticOverlayRenderer;
import com.zaltatec.client.renderer.TheListenerRenderer;
import com.zaltatec.client.renderer.TheRelayRenderer;
import com.zaltatec.client.renderer.TheStaticRenderer;
import com.zaltatec.entity.ModEntities;
import com.zaltatec.network.ActSyncPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.resources.Identifier;

public class SignalLostClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Model layers
        ModelLayerRegistry.registerModelLayer(TheStaticModel.LAYER_LOCATION, TheStaticModel::createBodyLayer);
        // Each LAYER_LOCATION is paired with its own createBodyLayer supplier. A model that bakes
        // a layer nobody registered fails when its renderer is built, so every model class needs a
        // line here.
        ModelLayerRegistry.registerModelLayer(TheRelayModel.LAYER_LOCATION, TheRelayModel::createBodyLayer);
        ModelLayerRegistry.registerModelLayer(TheListenerModel.LAYER_LOCATION, TheListenerModel::createBodyLayer);

        // Entity renderers
        EntityRendererRegistry.register(ModEntities.THE_STATIC, TheStaticRenderer::new);
        // Renderers are registered by constructor reference, so each one is built when the game
        // creates entity renderers, not at this point.
        EntityRendererRegistry.register(ModEntities.THE_RELAY, TheRelayRenderer::new);
        EntityRendererRegistry.register(ModEntities.THE_LISTENER, TheListenerRenderer::new);

        // Static/vignette HUD overlay
        HudElementRegistry.addLast(
            Identifier.fromNamespaceAndPath("signal_lost", "overlay"),
            StaticOverlayRenderer.INSTANCE
        );

        // The act, as the server tells it
        ClientPlayNetworking.registerGlobalReceiver(ActSyncPayload.TYPE,
            (payload, context) -> ClientActState.setCurrentAct(payload.act()));
    }
}
