/*
 * Sets the mod up once at startup. It registers sounds, items, entities, entity attributes and
 * dimensions, then the server-to-client act payload type, and last the act progression handler. It
 * also offers id(), which builds identifiers in the mod's own namespace.
 */
package com.zaltatec;

import com.zaltatec.entity.ModEntities;
import com.zaltatec.entity.ModEntityAttributes;
import com.zaltatec.event.ActProgressionHandler;
import com.zaltatec.item.ModItems;
import com.zaltatec.network.ActSyncPayload;
import com.zaltatec.sound.ModSounds;
import com.zaltatec.world.ModDimensions;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SignalLost implements ModInitializer {
	public static final String MOD_ID = "signal_lost";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("[signal_lost] Initializing...");

		ModSounds.register();
		ModItems.register();
		ModEntities.register();
		ModEntityAttributes.register();
		ModDimensions.register();
		// Fabric needs a payload type registered before anything can send or receive it, so this
		// comes before the handler that drives act changes.
		PayloadTypeRegistry.playS2C().register(ActSyncPayload.TYPE, ActSyncPayload.CODEC);
		ActProgressionHandler.register();

		LOGGER.info("[signal_lost] Ready. Something is already watching.");
	}

	/**
	 * Example: id("overlay") gives signal_lost:overlay.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
