/*
 * Replaces the first title screen the game is asked to show with a FootageScreen. A static flag
 * makes this happen only once per game session; later title screens pass through unchanged.
 */
package com.zaltatec.client.mixin;

import com.zaltatec.client.screen.FootageScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Minecraft.class)
public class MinecraftMixin {

    private static boolean hasPlayedFootage = false;

    @ModifyVariable(method = "setScreen", at = @At("HEAD"), argsOnly = true)
    private Screen interceptSetScreen(Screen screen) {
        // Because this runs at the HEAD of setScreen as an argument modifier, the rest of
        // setScreen goes on with the returned FootageScreen as if it had been asked for.
        if (!hasPlayedFootage && screen instanceof TitleScreen) {
            hasPlayedFootage = true;
            return new FootageScreen();
        }
        return screen;
    }
}
