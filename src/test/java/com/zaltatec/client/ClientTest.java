/*
 * Checks the client side: the first-launch footage screen, the title screen's buttons and
 * background, the full-screen overlays that follow the player's act, and the entity renderers. One
 * Game is launched once before all tests so its opening screen can be seen; every test also gets
 * its own Game, which opens on the ordinary title screen.
 */
package com.zaltatec.client;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltatec.client.screen.FootageScreen;

import java.util.*;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.*;

import standin.*;

class ClientTest {
    private static Game first;
    private static Screen firstScreen;
    private final Game game = new Game(1000);

    @BeforeAll
    static void launch() {
        first = new Game(1000);
        firstScreen = first.minecraft.screen;
    }

    @Test
    void footageReplacesTheFirstTitleScreenUntilSkipped() {
        assertInstanceOf(FootageScreen.class, firstScreen);
        first.minecraft.setScreen(firstScreen);
        // Entry 1 of the frame is the first footage image stretched over the 427 by 240 GUI.
        assertEquals("blit signal_lost:textures/gui/footage/frame_0001.png at 0,0 to 427,240", first.frame().get(1));
        assertTrue(Log.LINES.contains("[sound] signal_lost:footage (ui)"));
        // GLFW key 65 is A, which leaves the footage running; 32 is space, which skips it and
        // stops the sound.
        assertFalse(first.key(65));
        assertTrue(first.key(32));
        assertTrue(Log.LINES.contains("[sound stop] signal_lost:footage"));
        assertInstanceOf(TitleScreen.class, first.minecraft.screen);
        assertInstanceOf(TitleScreen.class, game.minecraft.screen);
    }

    @Test
    void titleScreenHidesMultiplayerAndDrawsDark() {
        for (var child : game.minecraft.screen.children()) {
            AbstractWidget widget = (AbstractWidget) child;
            String key = ((TranslatableContents) widget.getMessage().getContents()).getKey();
            // Only the singleplayer button may be visible or active; every other button must be
            // neither.
            assertEquals(key.equals("menu.singleplayer"), widget.visible || widget.active, key);
        }
        // The first draw is an opaque, near-black red fill over the whole screen.
        assertEquals("fill 0,0 to 427,240 color FF050000", game.frame().get(0));
        assertFalse(game.click(114, 133));
    }

    @Test
    void clientFollowsTheActAndDrawsTheWhiteWashFromAct2() {
        game.minecraft.setScreen(null);
        game.server.overworld().setDayTime(72000);
        game.tick(1);
        assertEquals(1, ClientActState.getCurrentAct());
        game.teleport(0.5, -45, 0.5, "minecraft:overworld");
        game.breakBlock(0, -46, 0);
        // The act change reaches the client within these 200 ticks; alpha 2D is 45 of 255 for the
        // white wash.
        game.tick(200);
        assertEquals(2, ClientActState.getCurrentAct());
        assertTrue(game.frame().contains("fill 0,0 to 427,240 color 2DFFFFFF"));
    }

    @Test
    void wakingFromBedFlashesFor8FramesFromAct1() {
        game.minecraft.setScreen(null);
        game.tick(1);
        game.sleep();
        // GLFW key 256 is Escape, used here to leave the bed.
        game.key(256);
        assertFalse(game.frame().contains("fill 0,0 to 427,240 color DFFFFFFF"));
        game.server.overworld().setDayTime(72000);
        game.tick(1);
        game.sleep();
        game.key(256);
        List<String> flash = new ArrayList<>();
        for (int frame = 0; frame < 8; frame++) {
            List<String> drawn = game.frame();
            flash.add(drawn.get(drawn.size() - 1));
        }
        // Takes the two alpha digits of each AARRGGBB colour: the flash starts opaque and drops by
        // 0x20 a frame, FF to 1F over 8 frames.
        assertEquals(List.of("FF", "DF", "BF", "9F", "7F", "5F", "3F", "1F"), flash.stream().map(line -> line.substring(line.length() - 8, line.length() - 6)).toList());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void renderersBakeTheirModelsAndPoseThemFromLiveEntities() {
        CompoundTag aggro = new CompoundTag();
        aggro.putBoolean("Aggro", true);
        for (String type : List.of("signal_lost:the_static", "signal_lost:the_relay", "signal_lost:the_listener")) {
            Entity entity = game.summon(type, 5.5, 64, 0.5, aggro);
            LivingEntityRenderer renderer = (LivingEntityRenderer) EntityRendererRegistry.getRenderer(entity.getType());
            // Partial tick 1.0 on an entity that has not ticked gives an age of 1, so the Relay's
            // yRot is 0.05 × 1.
            LivingEntityRenderState state = (LivingEntityRenderState) renderer.createRenderState(entity, 1.0F);
            renderer.getModel().setupAnim(state);
            Identifier texture = renderer.getTextureLocation(state);
            assertNotNull(ClassLoader.getSystemResource("assets/signal_lost/" + texture.getPath()));
            ModelPart root = renderer.getModel().root();
            switch (type) {
                // The shared Aggro tag puts the Static in its reaching pose.
                case "signal_lost:the_static" -> assertEquals(-1.4f, root.getChild("right_arm").xRot);
                case "signal_lost:the_relay" -> assertEquals(0.05f, root.getChild("cube").yRot);
                default -> assertEquals(1.002f, root.getChild("outer_ear").xScale, 1e-4);
            }
        }
    }
}
