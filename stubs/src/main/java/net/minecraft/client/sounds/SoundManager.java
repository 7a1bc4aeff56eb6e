// Stand-in for Minecraft's SoundManager.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

import standin.*;

public class SoundManager {
	public void play(SoundInstance sound) {
		Log.print("sound", sound.getLocation() + " (ui)");
		Assets.checkSound(sound.getLocation());
	}
}
