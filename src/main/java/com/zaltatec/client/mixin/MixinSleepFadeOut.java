/*
 * Hooks the start of the in-bed chat screen's close. From act 1 on, it fires an 8-frame white
 * flash on the static overlay.
 */
package com.zaltatec.client.mixin;

import com.zaltatec.client.ClientActState;
import com.zaltatec.client.overlay.StaticOverlayRenderer;

import net.minecraft.client.gui.screens.InBedChatScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InBedChatScreen.class)
public class MixinSleepFadeOut {

    @Inject(method = "onClose", at = @At("HEAD"))
    private void onWakeUp(CallbackInfo ci) {
        // Trigger static flash on wake from sleep from Act 1 on
        if (ClientActState.getCurrentAct() >= 1) {
            // The overlay fades this flash linearly over 8 rendered frames, one step per frame.
            StaticOverlayRenderer.triggerFlash(8);
        }
    }
}
