/*
 * Hooks the end of Player's bed-sleep start to look up, for server-side players, the act from
 * ActProgressionHandler and log it at debug level when it is 1 or higher. Nothing in the game
 * changes and the returned value is ignored.
 */
package com.zaltatec.mixin;

import com.zaltatec.SignalLost;
import com.zaltatec.event.ActProgressionHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public class PlayerMixin {

    @Inject(method = "startSleepInBed", at = @At("RETURN"))
    private void onSleepStart(BlockPos pos, CallbackInfoReturnable<?> ci) {
        // The cast through Object lets the mixin test the real runtime instance; any Player that
        // is not a ServerPlayer is skipped.
        if ((Object) this instanceof ServerPlayer sp) {
            int act = ActProgressionHandler.getAct(sp);
            if (act >= 1) {
                SignalLost.LOGGER.debug("[signal_lost] Player sleeping in Act " + act);
            }
        }
    }
}
