/*
 * Drives a per-player story through numbered acts stored in a saved-data compound tag, advancing
 * on server ticks, deep block breaks and use of signal books. Each server tick reads the player's
 * tag, runs the handler for the current act, writes the tag back and tells the client the act only
 * when it differs from the last one sent. Act changes hand out items, spawn an entity, play sounds
 * and apply darkness. In act 2, nearby stone also turns into crying obsidian, and each block is
 * queued with CorruptionRevertScheduler, whose tick runs after all players on every server tick.
 * Act 4 has no tick handler, so progression stops there.
 */
package com.zaltatec.event;

import com.zaltatec.SignalLost;
import com.zaltatec.entity.ModEntities;
import com.zaltatec.entity.TheStaticEntity;
import com.zaltatec.item.ModItems;
import com.zaltatec.network.ActSyncPayload;
import com.zaltatec.sound.ModSounds;
import com.zaltatec.world.SignalLostSavedData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.Filterable;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class ActProgressionHandler {

    /**
     * Day count at which act 0 moves to act 1; at 24000 ticks a day, the switch comes once the
     * overworld clock reaches 72000.
     */
    private static final int ACT1_TRIGGER_NIGHTS = 3;
    /**
     * Per-tick odds are 1 in this value, so at the usual 20 ticks per second the act 1 static
     * plays about once every 20 seconds on average; BREATH_CHANCE_ACT2 works the same way, about
     * once every 10 seconds.
     */
    private static final int STATIC_AMBIENT_CHANCE_ACT1 = 400;
    /**
     * Bounds in blocks for the horizontal distance at which spawnStatic places the entity.
     */
    private static final int STATIC_RANGE_MIN = 48;
    private static final int STATIC_RANGE_MAX = 60;
    private static final int BREATH_CHANCE_ACT2 = 200;

    /**
     * The act each player's client was last told; a player who joins is a new object, so it is told
     * again.
     */
    private static final Map<ServerPlayer, Integer> SENT_ACTS = new WeakHashMap<>();

    /**
     * Only these blocks can be corrupted, and the default state of the matching entry is what the
     * revert puts back, so other properties the block had are not restored.
     */
    private static final BlockState[] CORRUPTION_ORIGINALS = {
            Blocks.DEEPSLATE.defaultBlockState(),
            Blocks.STONE.defaultBlockState(),
            Blocks.TUFF.defaultBlockState()
    };

    /**
     * Each call adds another set of listeners, so the handlers run once per call for every event.
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                // Progression runs before the revert pass, so a block corrupted this tick is
                // already queued when the scheduler looks; it cannot be due yet, since the delay
                // is at least 40 ticks.
                tickPlayerProgression(player);
            }
            // Block revert'lerini de her tick işle
            for (ServerLevel world : server.getAllLevels()) {
                CorruptionRevertScheduler.tick(world);
            }
        });

        // Blok kırma takibi
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Client-side breaks and non-server players are ignored, so only the server writes the
            // saved data.
            if (!(world instanceof ServerLevel serverLevel)) return;
            if (!(player instanceof ServerPlayer sp)) return;

            // Derin madencilik kontrolü (Y < -40)
            if (pos.getY() < -40) {
                CompoundTag data = getOrCreateData(sp, serverLevel);
                int act = data.getIntOr("Act", 0);
                // In act 0 the flag is only recorded, and once act 1 starts, tickAct1 sees it on
                // the next tick and moves straight to act 2. In act 1 the switch happens here at
                // once, before the tag is saved. Acts 2 and above are left alone.
                if (act < 2) {
                    data.putBoolean("DeepMined", true);
                    if (act == 1) triggerAct2(sp, serverLevel, data);
                    saveData(sp, serverLevel, data);
                }
            }
        });

        // Reading a signal book (right-click), on the server only
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // The array position gives the book number: SIGNAL_BOOK_3 at index 2 reports 3.
            Item[] books = {ModItems.SIGNAL_BOOK_1, ModItems.SIGNAL_BOOK_2, ModItems.SIGNAL_BOOK_3};
            for (int i = 0; i < books.length; i++) {
                if (player.getItemInHand(hand).is(books[i])) {
                    if (player instanceof ServerPlayer sp) onSignalBookRead(sp, i + 1);
                    // SUCCESS is returned on both sides, so further handling of the use stops, but
                    // the read is recorded only for server players.
                    return InteractionResult.SUCCESS;
                }
            }
            return InteractionResult.PASS;
        });
    }

    private static void tickPlayerProgression(ServerPlayer player) {
        // The level is read once, so after closeSignal teleports the player the tag is still saved
        // through the level the tick started in.
        ServerLevel world = player.level();
        CompoundTag data = getOrCreateData(player, world);
        int act = data.getIntOr("Act", 0);

        // Acts outside 0 to 3, including the 4 that closeSignal sets, match no case, but the tag
        // is still saved and synced.
        switch (act) {
            case 0 -> tickAct0(player, world, data);
            case 1 -> tickAct1(player, world, data);
            case 2 -> tickAct2(player, world, data);
            case 3 -> tickAct3(player, world, data);
        }
        saveData(player, world, data);

        // The client follows the act: told on the first tick after joining and after each change
        int newAct = data.getIntOr("Act", 0);
        // put returns the previous value, which is null for a player not yet in the map, so the
        // first tick always sends. After that a packet goes out only when the act changed, for
        // example from 1 to 2 once deep mining was flagged.
        if (!Integer.valueOf(newAct).equals(SENT_ACTS.put(player, newAct))) {
            ServerPlayNetworking.send(player, new ActSyncPayload(newAct));
        }
    }

    // ============================================================================
    // ACT 0 — 3 gece sonra Act 1 tetikle
    // ============================================================================
    private static void tickAct0(ServerPlayer player, ServerLevel world, CompoundTag data) {
        long dayTime = world.getOverworldClockTime();
        // Integer division counts whole days: a clock of 71999 gives day 2, and 72000 gives day 3.
        long dayCount = dayTime / 24000L;

        // Act1Triggered is set before triggerAct1 runs, so this trigger fires at most once per
        // player tag.
        if (dayCount >= ACT1_TRIGGER_NIGHTS && !data.getBooleanOr("Act1Triggered", false)) {
            data.putBoolean("Act1Triggered", true);
            triggerAct1(player, world, data);
        }
    }

    private static void triggerAct1(ServerPlayer player, ServerLevel world, CompoundTag data) {
        data.putInt("Act", 1);

        // Sinyal koordinatı seed ve oyuncunun konumundan türetilir
        long seed = world.getSeed();
        // Java's % keeps the sign of the seed, so each offset lies between -511 and 511. With seed
        // 1000 and the player at X 20, signalX is 488 + 20 = 508. The point depends on where the
        // player stands when act 1 fires, so players can get different points.
        int signalX = (int) (seed % 512) + player.getBlockX();
        int signalZ = (int) ((seed >> 16) % 512) + player.getBlockZ();

        data.putInt("SignalX", signalX);
        data.putInt("SignalZ", signalZ);

        // Debug mesajı
        player.sendSystemMessage(
                Component.literal("§8[DEBUG] Sector loaded. Anomaly confirmed at " + signalX + ", -58, " + signalZ),
                false
        );

        // Kitabı oyuncuya ver
        ItemStack book1 = createSignalBook1();
        // When the inventory does not take the stack, it is dropped at the player instead.
        if (!player.getInventory().add(book1)) {
            player.drop(book1, false);
        }

        SignalLost.LOGGER.info("[signal_lost] Act 1 triggered for: " + player.getName().getString());
    }

    // ============================================================================
    // ACT 1
    // ============================================================================
    private static void tickAct1(ServerPlayer player, ServerLevel world, CompoundTag data) {
        // Ambient statik sesleri - nadiren
        if (world.getRandom().nextInt(STATIC_AMBIENT_CHANCE_ACT1) == 0) {
            // A null player means no one is left out, so everyone nearby hears it, this player
            // included; the pitch lies between 0.8 and 1.2.
            world.playSound(null, player.blockPosition(),
                    ModSounds.STATIC_AMBIENT, SoundSource.MASTER,
                    0.3f, 0.8f + world.getRandom().nextFloat() * 0.4f);
        }

        // Derin madencilik bayrağı set edilmişse Act 2'yi tetikle
        if (data.getBooleanOr("DeepMined", false)) {
            triggerAct2(player, world, data);
        }
    }

    /**
     * Reached either from the block-break listener or from tickAct1. Both call it only while the
     * act is 1, and it sets the act to 2 first, so it runs once per player.
     */
    private static void triggerAct2(ServerPlayer player, ServerLevel world, CompoundTag data) {
        data.putInt("Act", 2);
        data.putBoolean("DeepMined", true);

        // The Static spawn et
        spawnStatic(player, world, data);

        // Sinyal kompası ver
        ItemStack compass = new ItemStack(ModItems.SIGNAL_COMPASS);
        // Sinyal koordinatını kompasa yaz
        CompoundTag compassTag = new CompoundTag();
        // The coordinates are copied from the tag into the compass's custom data; if act 1 never
        // stored them, both read as 0.
        compassTag.putInt("SignalX", data.getIntOr("SignalX", 0));
        compassTag.putInt("SignalZ", data.getIntOr("SignalZ", 0));
        compass.set(DataComponents.CUSTOM_DATA,
                CustomData.of(compassTag));
        if (!player.getInventory().add(compass)) {
            player.drop(compass, false);
        }

        // Atmosfer efekti
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 60, 0, false, false));
        player.sendSystemMessage(
                Component.literal("§8[SIGNAL_002] You shouldn't be here."), false
        );

        SignalLost.LOGGER.info("[signal_lost] Act 2 triggered for: " + player.getName().getString());
    }

    // ============================================================================
    // ACT 2
    // ============================================================================
    private static void tickAct2(ServerPlayer player, ServerLevel world, CompoundTag data) {
        // Derin breathing ambient sesi
        if (world.getRandom().nextInt(BREATH_CHANCE_ACT2) == 0) {
            // The pitch lies between 0.7 and 1.0.
            world.playSound(null, player.blockPosition(),
                    ModSounds.DEEP_BREATHING, SoundSource.AMBIENT,
                    0.4f, 0.7f + world.getRandom().nextFloat() * 0.3f);
        }

        // Rastgele blok bozulması — sadece Y < 0 derinliğinde, az sıklıkta
        if (player.getY() < 0 && world.getRandom().nextInt(600) == 0) {
            corruptNearbyBlocks(player, world);
        }

        // Ters fısıltı sesi — çok nadiren
        if (world.getRandom().nextInt(1200) == 0) {
            world.playSound(null, player.blockPosition(),
                    ModSounds.REVERSED_WHISPER, SoundSource.MASTER,
                    0.5f, 1.0f);
        }
    }

    /**
     * Draws up to 8 random positions in a box 9 wide, 5 tall and 9 deep around the player's block.
     * A position can be drawn twice; one already turned to crying obsidian matches no entry and is
     * skipped.
     */
    private static void corruptNearbyBlocks(ServerPlayer player, ServerLevel world) {
        BlockPos center = player.blockPosition();
        int radius = 4;

        // 8 denemede rastgele blok seç
        for (int attempt = 0; attempt < 8; attempt++) {
            int dx = world.getRandom().nextIntBetweenInclusive(-radius, radius);
            int dy = world.getRandom().nextIntBetweenInclusive(-2, 2);
            int dz = world.getRandom().nextIntBetweenInclusive(-radius, radius);
            BlockPos target = center.offset(dx, dy, dz);

            BlockState current = world.getBlockState(target);
            // Sadece deepslate/stone/tuff bozulabilir
            for (BlockState original : CORRUPTION_ORIGINALS) {
                // The match is by block, not by state, so any deepslate orientation counts.
                if (current.is(original.getBlock())) {
                    // Bozulmuş hale çevir (crying obsidian — bozulmuş taş görünümü)
                    world.setBlockAndUpdate(target, Blocks.CRYING_OBSIDIAN.defaultBlockState());
                    world.playSound(null, target, ModSounds.BLOCK_CORRUPT, SoundSource.BLOCKS, 0.3f, 1.0f);

                    // 2-4 saniye sonra geri dön
                    CorruptionRevertScheduler.schedule(world, target, original,
                            40 + world.getRandom().nextInt(40));
                    // Leaves the inner loop after the first match, so each attempt corrupts at
                    // most one block.
                    break;
                }
            }
        }
    }

    private static void spawnStatic(ServerPlayer player, ServerLevel world, CompoundTag data) {
        // 48-60 blok uzakta spawn noktası seç
        double angle = world.getRandom().nextDouble() * 2 * Math.PI;
        double distance = STATIC_RANGE_MIN + world.getRandom().nextDouble() * (STATIC_RANGE_MAX - STATIC_RANGE_MIN);
        double nx = player.getX() + Math.cos(angle) * distance;
        double nz = player.getZ() + Math.sin(angle) * distance;

        TheStaticEntity staticEntity = new TheStaticEntity(ModEntities.THE_STATIC, world);
        staticEntity.setPos(nx, player.getY(), nz);
        staticEntity.setAggro(false); // Başlangıçta passif
        world.addFreshEntity(staticEntity);

        // UUID'i kaydet (tekil entity takibi için)
        data.putString("StaticEntityUUID", staticEntity.getUUID().toString());

        world.playSound(null, player.blockPosition(),
                ModSounds.ENTITY_STATIC_APPEAR, SoundSource.MASTER, 0.8f, 0.9f);
    }

    // ============================================================================
    // ACT 3 — 3 sinyal kitabı okununca
    // ============================================================================
    private static void tickAct3(ServerPlayer player, ServerLevel world, CompoundTag data) {
        // SignalBookCount holds the highest book number read, so 3 means book 3 was read, not that
        // all three were.
        int booksRead = data.getIntOr("SignalBookCount", 0);
        if (booksRead >= 3 && !data.getBooleanOr("SignalClosed", false)) {
            // closeSignal sets the act to 4, so this handler is not reached again for the player,
            // whatever SignalClosed holds.
            closeSignal(player, world, data);
        }
    }

    /**
     * Can run in any act: reading book 3 jumps to act 3 even from act 0, and the next tick then
     * closes the signal. Reading book 1 after book 3 leaves the count at 3.
     */
    public static void onSignalBookRead(ServerPlayer player, int bookNumber) {
        ServerLevel world = player.level();
        CompoundTag data = getOrCreateData(player, world);

        int current = data.getIntOr("SignalBookCount", 0);
        if (bookNumber > current) {
            data.putInt("SignalBookCount", bookNumber);
        }

        if (bookNumber == 3) {
            data.putInt("Act", 3);
        }

        // Saved before the effects; the next tick reads this tag and, in act 3, runs tickAct3.
        saveData(player, world, data);

        // Flash efekti
        world.playSound(null, player.blockPosition(),
                ModSounds.SIGNAL_CLOSE, SoundSource.MASTER, 1.0f, 1.0f);
        // Darkness for 40 ticks at amplifier 1, with particles hidden.
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 40, 1, false, false));
    }

    private static void closeSignal(ServerPlayer player, ServerLevel world, CompoundTag data) {
        data.putBoolean("SignalClosed", true);
        data.putInt("Act", 4);

        // The overworld is the target, whichever level the player is in.
        ServerLevel overworld = world.getServer().overworld();

        // Oyuncuyu overworld'de 0,0 noktasının üstüne ışınla
        int spawnY = overworld.getHeight(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 0, 0);
        // Placed one block above the heightmap value at the centre of column 0,0, keeping its
        // current facing.
        player.teleportTo(overworld, 0.5, spawnY + 1.0, 0.5, Collections.emptySet(), player.getYRot(), player.getXRot(), false);

        // Çöküş sesi ve oyuncunun ayaklarının altına crying obsidian
        BlockPos spawn = new BlockPos(0, spawnY, 0);
        overworld.playSound(null, spawn, ModSounds.DIMENSION_COLLAPSE, SoundSource.MASTER, 1.0f, 1.0f);
        overworld.setBlockAndUpdate(spawn, Blocks.CRYING_OBSIDIAN.defaultBlockState());

        // The Static'i kaldır
        if (data.contains("StaticEntityUUID")) {
            try {
                // Looked up both in the level the tick started in and in the overworld. A
                // malformed UUID string throws, and the exception is swallowed, so no entity is
                // removed.
                UUID uuid = UUID.fromString(data.getStringOr("StaticEntityUUID", ""));
                Entity entity = world.getEntity(uuid);
                if (entity != null) entity.discard();
                // Overworld'dan da silmeyi dene
                Entity overworldEntity = overworld.getEntity(uuid);
                if (overworldEntity != null) overworldEntity.discard();
            } catch (Exception ignored) {}
        }

        // Static crystal ver
        ItemStack crystal = new ItemStack(ModItems.STATIC_CRYSTAL);
        if (!player.getInventory().add(crystal)) {
            player.drop(crystal, false);
        }

        player.sendSystemMessage(Component.literal("§7It won't be alone anymore."), false);
        SignalLost.LOGGER.info("[signal_lost] Signal closed for: " + player.getName().getString());
    }

    // ============================================================================
    // YARDIMCI METODLAR
    // ============================================================================
    public static CompoundTag getOrCreateData(ServerPlayer player, ServerLevel level) {
        // The tag comes from SignalLostSavedData under the player's UUID; callers change it and
        // pass it to saveData, which stores it back under the same UUID.
        return SignalLostSavedData.get(level).getPlayerData(player.getUUID());
    }

    public static void saveData(ServerPlayer player, ServerLevel level, CompoundTag data) {
        SignalLostSavedData.get(level).setPlayerData(player.getUUID(), data);
    }

    public static int getAct(ServerPlayer player) {
        // Read from the saved data of the player's current level, giving 0 if no act was stored.
        return getOrCreateData(player, player.level()).getIntOr("Act", 0);
    }

    /**
     * Title, author and pages go into the written book content that the book screen reads; each
     * page is a text component, where \n is a line break.
     */
    private static ItemStack createSignalBook1() {
        ItemStack book = new ItemStack(Items.WRITTEN_BOOK);
        List<Filterable<Component>> pages = new ArrayList<>();
        pages.add(Filterable.passThrough(Component.literal(
                "World seed confirmed.\nGenerating terrain.\n\nAnomaly detected at sector 7-GAMMA.\n\nOrigin: unknown.\nSignal type: pre-render.\n\n[ERROR: LOG_CORRUPTED]"
        )));
        pages.add(Filterable.passThrough(Component.literal(
                "Note: do not generate\nnear the pocket.\n\nIt remembers the\nlast state.\n\nThe pocket\nalways\nremembers."
        )));
        pages.add(Filterable.passThrough(Component.literal(
                "[SIGNAL_1_OF_3]\n\nYou've started\nthe clock.\n\nFind the next\none.\n\nIt's deeper."
        )));
        // Generation 0 marks an original book, and true marks the pages as already resolved; the
        // ITEM_NAME set next replaces the name the item shows.
        book.set(DataComponents.WRITTEN_BOOK_CONTENT, new WrittenBookContent(
                Filterable.passThrough("[FILE: OBSERVATION_LOG_001.txt]"), "signal_lost", 0, pages, true));
        book.set(DataComponents.ITEM_NAME, Component.literal("§8[OBSERVATION_LOG_001.txt]"));
        return book;
    }
}
