/*
 * TYPE names the packet, and CODEC turns the record into its one int on the wire and back.
 */
package com.zaltatec.network;

import com.zaltatec.SignalLost;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * A player's act, sent by the server to that player's client.
 */
public record ActSyncPayload(int act) implements CustomPacketPayload {
    public static final Type<ActSyncPayload> TYPE = new Type<>(SignalLost.id("act_sync"));
    /**
     * The act goes out as a 4-byte int; composite reads it back and calls the record constructor.
     */
    public static final StreamCodec<ByteBuf, ActSyncPayload> CODEC =
            StreamCodec.composite(ByteBufCodecs.INT, ActSyncPayload::act, ActSyncPayload::new);

    @Override
    public Type<ActSyncPayload> type() {
        return TYPE;
    }
}
