package com.zaltatec.client.overlay;

import com.zaltatec.client.ClientActState;

import java.util.Random;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

/**
 * Renders the static overlay on the HUD.
 * At Act 1+: occasional short white screen flashes.
 * At Act 2+: a faint white wash that eases toward the target set by ClientActState.
 */
public class StaticOverlayRenderer implements HudElement {

    private static final Identifier STATIC_TEXTURE =
        Identifier.fromNamespaceAndPath("signal_lost", "textures/gui/static_overlay.png");
    private static final Identifier VIGNETTE_TEXTURE =
        Identifier.fromNamespaceAndPath("signal_lost", "textures/gui/static_vignette.png");

    /**
     * Shared static state behind the single INSTANCE; timers count render frames, not ticks.
     */
    private static int flashTimer = 0;
    private static int flashDuration = 0;
    private static float flashAlpha = 0.0f;
    private static final Random RNG = new Random();
    private static float vignetteAlpha = 0.0f;
    private static float targetVignetteAlpha = 0.0f;

    /**
     * A new flash restarts at full strength, cutting short any flash already running.
     */
    public static void triggerFlash(int durationFrames) {
        flashTimer = durationFrames;
        flashDuration = durationFrames;
        flashAlpha = 1.0f;
    }

    public static void setVignetteTarget(float alpha) {
        targetVignetteAlpha = alpha;
    }

    public static final StaticOverlayRenderer INSTANCE = new StaticOverlayRenderer();

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics,
                                   DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        // With no player loaded, nothing is drawn, the vignette does not ease, and the timers do
        // not advance.
        if (mc.player == null) return;

        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        // Lerp vignette
        int act = ClientActState.getCurrentAct();
        // Closes 5% of the remaining gap per frame, so easing speed follows frame rate: going from
        // 0 toward 0.18 reaches about 0.115 after 20 frames.
        vignetteAlpha += (targetVignetteAlpha - vignetteAlpha) * 0.05f;

        // Random flash (Act 1+)
        if (act >= 1) {
            int flashChance = act >= 2 ? 300 : 600; // 1-in-N chance per frame
            if (flashTimer <= 0 && RNG.nextInt(flashChance) == 0) {
                // nextInt(2) + 1 gives 1 or 2.
                triggerFlash(RNG.nextInt(2) + 1); // 1-2 frame duration
            }
        }

        // Vignette (Act 2+)
        if (act >= 2 && vignetteAlpha > 0.01f) {
            // Approximate with a semi-transparent full-screen fill
            int alpha = (int)(vignetteAlpha * 255);
            // Example: vignetteAlpha 0.18 gives alpha 45 (0x2D) and colour 0x2DFFFFFF.
            int color = (alpha << 24) | 0xFFFFFF;
            guiGraphics.fill(0, 0, screenWidth, screenHeight, color);
        }

        // Full-screen flash
        if (flashTimer > 0) {
            // Linear fade: with duration 8, the drawn alpha runs 255, 223, and so on down to 31.
            float progress = (float)flashTimer / flashDuration;
            int alpha = (int)(progress * flashAlpha * 255);
            flashTimer--;
            int color = (alpha << 24) | 0xFFFFFF;
            guiGraphics.fill(0, 0, screenWidth, screenHeight, color);
        }
    }
}
