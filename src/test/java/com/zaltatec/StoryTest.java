/*
 * Drives the mod's story in an in-process game with seed 1000. Each test moves the clock,
 * teleports, breaks blocks, uses items or reloads, then checks the player's story tag, inventory
 * and entities, or searches the captured log lines. Helpers bundle the common steps, reaching act
 * 1 at day time 72000 and digging at y -46, which tests chain to reach acts 2 to 4.
 */
package com.zaltatec;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltatec.entity.TheStaticEntity;
import com.zaltatec.event.*;
import com.zaltatec.item.ModItems;
import com.zaltatec.sound.ModSounds;
import com.zaltatec.world.*;

import java.io.*;
import java.lang.reflect.Field;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import standin.*;

class StoryTest {
    private final Game game = new Game(1000);

    /**
     * JUnit makes a new instance per test and the field initializer runs first, so clearing here
     * also drops lines logged while the Game was built.
     */
    StoryTest() {
        Log.LINES.clear();
    }

    /**
     * Reads through the mod's own call, which returns the stored tag itself, as the one-store test
     * checks with assertSame.
     */
    private CompoundTag state() {
        return ActProgressionHandler.getOrCreateData(game.player, game.player.level());
    }

    /**
     * 72000 ticks is three 24000-tick days; one tick lets the server notice the new day.
     */
    private void startAct1() {
        game.server.overworld().setDayTime(72000);
        game.tick(1);
    }

    /**
     * Breaking the block under the feet at y -46 counts as deep mining; y -40 does not, as a later
     * test shows.
     */
    private void mineDeep(String dimension) {
        game.teleport(0.5, -45, 0.5, dimension);
        game.breakBlock(0, -46, 0);
    }

    private boolean logged(String line) {
        return Log.LINES.stream().anyMatch(l -> l.contains(line));
    }

    @Test
    void modStartRegistersSoundsItemsEntitiesAndTheDimensionKey() throws Exception {
        // getFields lists only public fields and each is read with a null target, so all 13 must
        // be static SoundEvents found in the registry.
        assertEquals(13, ModSounds.class.getFields().length);
        for (Field sound : ModSounds.class.getFields()) {
            assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(((SoundEvent) sound.get(null)).location()));
        }
        for (String item : List.of("signal_book_1", "signal_book_2", "signal_book_3", "static_crystal", "signal_compass")) {
            assertNotNull(BuiltInRegistries.ITEM.getValue(SignalLost.id(item)));
        }
        for (String type : List.of("the_static", "the_relay", "the_listener")) {
            DefaultAttributes.getSupplier(BuiltInRegistries.ENTITY_TYPE.getValue(SignalLost.id(type)));
        }
        assertEquals(SignalLost.id("the_static"), ModDimensions.THE_STATIC.location());
    }

    @Test
    void dayThreeStartsAct1WithSignalCoordinatesAndBook1() {
        game.teleport(10.5, 64, -3.5, "minecraft:overworld");
        // One tick before day three, so a single tick crosses into it.
        game.server.overworld().setDayTime(71999);
        game.tick(1);
        assertEquals(1, ActProgressionHandler.getAct(game.player));
        // Seed 1000: 1000 % 512 = 488 plus X 10; (1000 >> 16) % 512 = 0 plus Z -4
        assertTrue(logged("[chat] §8[DEBUG] Sector loaded. Anomaly confirmed at 498, -58, -4"));
        WrittenBookContent book = game.player.getInventory().getItem(0).get(DataComponents.WRITTEN_BOOK_CONTENT);
        // Page index 2 is the third page of the book placed in inventory slot 0.
        assertTrue(book.pages().get(2).raw().getString().startsWith("[SIGNAL_1_OF_3]\n"));
    }

    @Test
    void book1IsDroppedWhenTheInventoryIsFull() {
        // 36 gives meant to fill every main inventory slot, so book 1 has nowhere to go.
        for (int i = 0; i < 36; i++) game.give("signal_lost:static_crystal", 1);
        startAct1();
        assertTrue(logged("[drop] Player drops 1 minecraft:written_book"));
    }

    @Test
    void deepMiningInAct0IsKeptUntilAct1() {
        mineDeep("minecraft:overworld");
        game.tick(1);
        // Mining in act 0 leaves the act at 0; once act 1 begins, one tick applies the remembered
        // dig and reaches act 2.
        assertEquals(0, state().getIntOr("Act", 0));
        startAct1();
        game.tick(1);
        assertEquals(2, state().getIntOr("Act", 0));
    }

    @Test
    void deepMiningBelowY40InAct1StartsAct2AtOnce() {
        startAct1();
        game.breakBlock(0, -40, 0);
        assertEquals(1, state().getIntOr("Act", 0));
        mineDeep("minecraft:overworld");
        assertEquals(2, state().getIntOr("Act", 0));
        // The Static's UUID is kept in the story tag; it must stand 48 to 60 blocks from the
        // player.
        double distance = Math.sqrt(game.player.level().getEntity(UUID.fromString(state().getStringOr("StaticEntityUUID", ""))).distanceToSqr(game.player));
        assertTrue(distance >= 48 && distance <= 60);
        // Slot 1 gets an item at act 2 whose SignalX is 488: 1000 % 512 = 488 plus the player's
        // block X of 0.
        assertEquals(488, game.player.getInventory().getItem(1).get(DataComponents.CUSTOM_DATA).copyTag().getIntOr("SignalX", 0));
        assertTrue(logged("[effect] Player gets darkness 0, 60 ticks") && logged("[chat] §8[SIGNAL_002] You shouldn't be here."));
    }

    @Test
    void ambienceOfAct1And2AndCorruptionThatReverts() {
        startAct1();
        game.tick(4000);
        assertTrue(logged("[sound] signal_lost:static_ambient"));
        mineDeep("minecraft:overworld");
        while (!logged("-> minecraft:crying_obsidian")) game.tick(1);
        // The loop stops on the tick of the first corruption; no revert may show within 39 more
        // ticks, but one must by 79.
        game.tick(39);
        assertFalse(logged("minecraft:crying_obsidian -> minecraft:"));
        game.tick(40);
        assertTrue(logged("minecraft:crying_obsidian -> minecraft:") && logged("[sound] signal_lost:block_corrupt"));
        // 12000 further ticks are enough for both act-2 sounds to play at least once.
        game.tick(12000);
        assertTrue(logged("[sound] signal_lost:deep_breathing") && logged("[sound] signal_lost:reversed_whisper"));
    }

    @Test
    void revertLeavesABlockThatSomethingElseChanged() {
        ServerLevel level = game.server.overworld();
        // Both blocks get a revert to deepslate in 40 ticks; the first is then replaced by stone,
        // and the revert must leave that one alone.
        for (BlockPos pos : List.of(new BlockPos(5, -10, 5), new BlockPos(6, -10, 5))) {
            level.setBlockAndUpdate(pos, Blocks.CRYING_OBSIDIAN.defaultBlockState());
            CorruptionRevertScheduler.schedule(level, pos, Blocks.DEEPSLATE.defaultBlockState(), 40);
        }
        level.setBlockAndUpdate(new BlockPos(5, -10, 5), Blocks.STONE.defaultBlockState());
        game.tick(40);
        assertTrue(level.getBlockState(new BlockPos(5, -10, 5)).is(Blocks.STONE));
        assertTrue(level.getBlockState(new BlockPos(6, -10, 5)).is(Blocks.DEEPSLATE));
    }

    @Test
    void theStaticKeepsItsDistanceBandsAndFacesThePlayer() {
        float yaw = 0;
        // Each pair is an offset east of the player and the distance expected after one tick: 10
        // ends at 60, 100 at 48, 30 and 65 at 54, and 50 stays put.
        for (double[] band : new double[][] {{10, 60}, {100, 48}, {30, 54}, {65, 54}, {50, 50}}) {
            Entity theStatic = game.summon("signal_lost:the_static", 0.5 + band[0], 64, 0.5, new CompoundTag());
            game.tick(1);
            assertEquals(band[1], Math.sqrt(theStatic.distanceToSqr(game.player)), 1e-6);
            yaw = theStatic.getYRot();
            theStatic.discard();
        }
        // The last one stayed, east of the player, so it faces west
        assertEquals(90, yaw, 1e-3);
    }

    @Test
    void aggroStaticStepsEvery80TicksHitsUpCloseAndStaysAggroAfterReload() {
        CompoundTag aggro = new CompoundTag();
        aggro.putBoolean("Aggro", true);
        Entity theStatic = game.summon("signal_lost:the_static", 3.5, 64, 0.5, aggro);
        game.tick(79);
        assertEquals(3.5, theStatic.getX(), 1e-6);
        game.tick(1);
        // After 80 ticks the Static has stepped 1.5 blocks, x 3.5 to 2.0; after 80 more the
        // player's health is 14, and aggro must survive a reload.
        assertEquals(2.0, theStatic.getX(), 1e-6);
        game.tick(80);
        assertEquals(14, game.player.getHealth());
        game.reload();
        assertTrue(((TheStaticEntity) game.player.level().getEntity(theStatic.getUUID())).isAggro());
    }

    @Test
    void signalBooksKeepTheHighestCountAndBook3SetsAct3() {
        game.give("signal_lost:signal_book_2", 1);
        game.give("signal_lost:signal_book_1", 1);
        // Slot 0 holds book 2 and slot 1 book 1, so reading the lower one afterwards must not
        // lower the count.
        game.use(0);
        game.use(1);
        assertEquals(2, state().getIntOr("SignalBookCount", 0));
        assertEquals(0, state().getIntOr("Act", 0));
        game.give("signal_lost:signal_book_3", 1);
        // Book 3 alone moves act 0 straight to act 3.
        game.use(2);
        assertEquals(3, state().getIntOr("Act", 0));
        assertTrue(logged("[sound] signal_lost:signal_close") && logged("[effect] Player gets darkness 1, 40 ticks"));
    }

    @Test
    void book3ClosesTheSignalOnTheNextTick() {
        startAct1();
        mineDeep("minecraft:the_nether");
        UUID theStatic = UUID.fromString(state().getStringOr("StaticEntityUUID", ""));
        game.give("signal_lost:signal_book_3", 1);
        game.use(2);
        game.tick(1);
        assertEquals(4, ActProgressionHandler.getAct(game.player));
        // With act 2 reached in the Nether, closing sends the player to 0.5, 65, 0.5 in the
        // overworld on crying obsidian, removes the Nether Static and puts a static crystal in
        // slot 3.
        assertEquals("minecraft:overworld (0.50, 65.00, 0.50)", game.player.level().dimension() + " " + game.player.position());
        assertTrue(game.player.level().getBlockState(new BlockPos(0, 64, 0)).is(Blocks.CRYING_OBSIDIAN));
        assertNull(game.level("minecraft:the_nether").getEntity(theStatic));
        assertTrue(game.player.getInventory().getItem(3).is(ModItems.STATIC_CRYSTAL));
        assertTrue(logged("[chat] §7It won't be alone anymore."));
    }

    @Test
    void storyStateIsOneStorePerWorldPerPlayerAndSurvivesReload() {
        // A second player's book count must stay out of the first player's tag.
        ServerPlayer other = game.server.placeNewPlayer("Other");
        ActProgressionHandler.onSignalBookRead(other, 2);
        startAct1();
        // Asking from the Nether returns the same tag object, since the store lives in the
        // overworld.
        assertSame(state(), ActProgressionHandler.getOrCreateData(game.player, game.level("minecraft:the_nether")));
        assertEquals(0, state().getIntOr("SignalBookCount", 0));
        game.reload();
        assertEquals(1, ActProgressionHandler.getAct(game.player));
        assertEquals(2, SignalLostSavedData.get(game.server.overworld()).getPlayerData(other.getUUID()).getIntOr("SignalBookCount", 0));
    }

    @Test
    void relayAndListenerAreSummonedThroughTheirTypesAndTick() {
        for (String type : List.of("signal_lost:the_relay", "signal_lost:the_listener")) {
            Entity entity = game.summon(type, 5.5, 64, 5.5, new CompoundTag());
            game.tick(2);
            assertEquals(2, entity.tickCount);
        }
    }

    @Test
    void sleepingFromAct1LogsADebugLine() {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // Redirects standard error to catch the logger's output; nothing may appear in act 0, and
        // act 1 brings the mixin's debug line.
        System.setErr(new PrintStream(err, true));
        game.sleep();
        assertEquals("", err.toString());
        startAct1();
        game.sleep();
        assertTrue(err.toString().strip().endsWith("DEBUG signal_lost - [signal_lost] Player sleeping in Act 1"));
    }
}
