// Stand-in for Minecraft's InBedChatScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class InBedChatScreen extends Screen {
	public InBedChatScreen() {
		super(Component.translatable("multiplayer.stopSleeping"));
	}

	@Override
	public void onClose() {
		if (minecraft.player != null) {
			minecraft.player.stopSleepInBed(true, true);
		}
		super.onClose();
	}
}
