// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.*;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/**
 * Ignores player; Fabric sends it over that player's connection instead.
 */
public final class ServerPlayNetworking {
	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void send(ServerPlayer player, T payload) {
		CustomPacketPayload.Type<T> type = (CustomPacketPayload.Type<T>) payload.type();
		ByteBuf buffer = Unpooled.buffer();
		PayloadTypeRegistry.playS2C().get(type).encode(buffer, payload);
		ClientPlayNetworking.receive(type, buffer);
	}
}
