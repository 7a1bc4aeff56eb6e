/*
 * Changes the title screen in two ways. After init, it hides and disables any widget labelled with
 * the multiplayer or online menu key. At the start of each render-state pass, it paints an opaque
 * near-black fill over the whole screen. On about one pass in ten it adds a short horizontal
 * glitch band: a dark translucent strip with a faint white streak. The random bands make the
 * screen flicker unpredictably from frame to frame.
 */
package com.zaltatec.client.mixin;

import java.util.Random;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TitleScreen.class)
public class TitleScreenMixin extends Screen {
    private final Random random = new Random();

    /**
     * Exists only because the mixin extends Screen to reach children(), width and height; Mixin
     * does not merge this constructor into TitleScreen.
     */
    protected TitleScreenMixin(Component title) {
        super(title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void hideMultiplayer(CallbackInfo ci) {
        for (GuiEventListener child : this.children()) {
            if (child instanceof AbstractWidget widget) {
                Component msg = widget.getMessage();
                // Matching on the translation key, not the shown text, works in any language.
                // Widgets with a null or non-translatable label are skipped.
                if (msg != null && msg.getContents() instanceof TranslatableContents translatable) {
                    String key = translatable.getKey();
                    if ("menu.multiplayer".equals(key) || "menu.online".equals(key)) {
                        // Both flags are cleared so the button is neither drawn nor clickable.
                        widget.active = false;
                        widget.visible = false;
                    }
                }
            }
        }
    }

    @Inject(method = "extractRenderState", at = @At("HEAD"))
    private void glitchScreen(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Cover the panorama with a solid dark fill
        guiGraphics.fill(0, 0, this.width, this.height, 0xFF050000); // Near-black red
        
        // Occasional horizontal glitch band
        if (random.nextFloat() < 0.1f) {
            int y1 = random.nextInt(this.height);
            // The band is 0 to 9 rows tall. For example, y1 = 100 and nextInt(10) = 6 gives rows
            // 100 to 105. A result of 0 makes both fills empty.
            int y2 = y1 + random.nextInt(10);
            guiGraphics.fill(0, y1, this.width, y2, 0x88000000);
            // The white streak runs from a random x to the right edge over the same rows, on top
            // of the dark band.
            guiGraphics.fill(random.nextInt(this.width), y1, this.width, y2, 0x55FFFFFF);
        }
    }
}
