// Stand-in for Minecraft's SoundManager.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

import standin.*;

public class SoundManager {
	public void play(SoundInstance sound) {
		// Only logs and checks the asset exists; no audio plays.
		Log.print("sound", sound.getLocation() + " (ui)");
		Assets.checkSound(sound.getLocation());
	}

	public void stop(Identifier sound, SoundSource source) {
		Log.print("sound stop", sound.toString());
	}
}
