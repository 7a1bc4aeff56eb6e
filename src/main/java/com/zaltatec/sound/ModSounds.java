/*
 * Registers thirteen sound events as the class initializes, in declaration order. Each constant
 * goes through the private helper, which builds one id from the name and uses it both as the
 * registry key and as the event's own location. The public register method only logs; calling it
 * forces class initialization and with it all the registrations.
 */
package com.zaltatec.sound;

import com.zaltatec.SignalLost;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {

    public static final SoundEvent STATIC_AMBIENT =
            register("static_ambient");
    public static final SoundEvent STATIC_FLASH =
            register("static_flash");
    public static final SoundEvent SLEEP_DISTORT =
            register("sleep_distort");
    public static final SoundEvent DEEP_BREATHING =
            register("deep_breathing");
    public static final SoundEvent BLOCK_CORRUPT =
            register("block_corrupt");
    /**
     * The dotted name is passed to SignalLost.id unchanged, so the id path is
     * entity.the_static.idle.
     */
    public static final SoundEvent ENTITY_STATIC_IDLE =
            register("entity.the_static.idle");
    public static final SoundEvent ENTITY_STATIC_APPEAR =
            register("entity.the_static.appear");
    public static final SoundEvent DIMENSION_COLLAPSE =
            register("dimension_collapse");
    public static final SoundEvent SIGNAL_CLOSE =
            register("signal_close");
    public static final SoundEvent SIGNAL_OPEN =
            register("signal_open");
    public static final SoundEvent STATIC_AMBIENCE_DIM =
            register("static_ambience_dim");
    public static final SoundEvent REVERSED_WHISPER =
            register("reversed_whisper");
    public static final SoundEvent FOOTAGE =
            register("footage");

    private static SoundEvent register(String name) {
        Identifier id = SignalLost.id(name);
        return Registry.register(
                BuiltInRegistries.SOUND_EVENT,
                id,
                SoundEvent.createVariableRangeEvent(id)
        );
    }

    public static void register() {
        SignalLost.LOGGER.info("[signal_lost] Registering sounds...");
    }
}
