package com.zaltatec.world;

import com.mojang.serialization.Codec;
import com.zaltatec.SignalLost;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * The story state of every player, one CompoundTag per player UUID, saved with the world.
 */
public class SignalLostSavedData extends SavedData {

    private static final Codec<SignalLostSavedData> CODEC = Codec.unboundedMap(Codec.STRING, CompoundTag.CODEC)
            .xmap(SignalLostSavedData::new, data -> data.players);

    private static final SavedDataType<SignalLostSavedData> TYPE =
            new SavedDataType<>(SignalLost.MOD_ID, SignalLostSavedData::new, CODEC, null);

    private final Map<String, CompoundTag> players;

    public SignalLostSavedData() {
        this(Map.of());
    }

    private SignalLostSavedData(Map<String, CompoundTag> players) {
        this.players = new HashMap<>(players);
    }

    /**
     * One store per world: callers pass whatever level the player stands in, so it always lives in
     * the overworld's data storage.
     */
    public static SignalLostSavedData get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage().computeIfAbsent(TYPE);
    }

    /**
     * A player with no state yet gets an empty tag, which reads as act 0.
     */
    public CompoundTag getPlayerData(UUID player) {
        return players.computeIfAbsent(player.toString(), key -> new CompoundTag());
    }

    public void setPlayerData(UUID player, CompoundTag data) {
        players.put(player.toString(), data);
        setDirty();
    }
}
