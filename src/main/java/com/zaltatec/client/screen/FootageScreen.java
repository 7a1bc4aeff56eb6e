/*
 * Plays a full-screen frame-by-frame video with its sound, then returns to the title screen.
 * Timing comes from the wall clock. The first render starts the sound and restarts the clock, and
 * every render picks the frame that matches the elapsed time. Running past the last frame,
 * pressing ESC, SPACE or ENTER, or any mouse click all go through finish, which stops the sound
 * and opens TitleScreen.
 */
package com.zaltatec.client.screen;

import com.zaltatec.sound.ModSounds;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class FootageScreen extends Screen {
    private static final int TOTAL_FRAMES = 278;
    private static final int FPS = 15;
    /**
     * Integer division gives 66 ms, not 66.7, so 278 frames last about 18.3 s (278 × 66 = 18348
     * ms).
     */
    private static final long MS_PER_FRAME = 1000 / FPS;

    private long startTime;
    private boolean soundPlayed = false;

    public FootageScreen() {
        super(Component.literal("Footage"));
    }

    @Override
    protected void init() {
        super.init();
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (!soundPlayed && this.minecraft != null) {
            // Play the footage sound as a UI sound
            this.minecraft.getSoundManager().play(SimpleSoundInstance.forUI(ModSounds.FOOTAGE, 1.0F, 1.0F));
            soundPlayed = true;
            // Restarting the clock when the sound starts lines frame 1 up with the audio rather
            // than with init.
            startTime = System.currentTimeMillis(); // Reset start time
        }

        long elapsed = System.currentTimeMillis() - startTime;
        // Frames are numbered from 1. Elapsed 0–65 ms shows frame 1 and 66 ms shows frame 2. At
        // 18348 ms the value is 279, so playback ends.
        int currentFrame = (int) (elapsed / MS_PER_FRAME) + 1;

        if (currentFrame > TOTAL_FRAMES) {
            finish();
            return;
        }

        // Zero-padded to four digits, so frame 7 loads frame_0007.png.
        String frameStr = String.format("%04d", currentFrame);
        Identifier frameTexture = Identifier.fromNamespaceAndPath("signal_lost",
                "textures/gui/footage/frame_" + frameStr + ".png");

        // Draw black background first
        guiGraphics.fill(0, 0, this.width, this.height, 0xFF000000);

        // Draw the frame stretched over the whole screen
        guiGraphics.blit(
                frameTexture,
                0, 0, // x, y
                this.width, this.height, // width, height
                0.0F, 1.0F, // uOffset, uWidth (full texture)
                0.0F, 1.0F // vOffset, vHeight (full texture)
        );
    }

    private void finish() {
        if (this.minecraft != null) {
            this.minecraft.getSoundManager().stop(ModSounds.FOOTAGE.location(), null);
            this.minecraft.setScreenAndShow(new TitleScreen());
        }
    }

    @Override
    public boolean keyPressed(KeyEvent keyEvent) {
        if (keyEvent.key() == 256 || keyEvent.key() == 32 || keyEvent.key() == 257) { // ESC, SPACE, ENTER
            finish();
            return true;
        }
        return super.keyPressed(keyEvent);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent mouseButtonEvent, boolean doubleClick) {
        finish();
        return true;
    }

    @Override
    public boolean shouldCloseOnEsc() {
        // Returning false stops the base screen from closing on ESC by itself. ESC then goes
        // through keyPressed and finish, so the sound is stopped before the screen changes.
        return false; // Handled manually
    }
}
