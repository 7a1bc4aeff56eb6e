// Stand-in for Minecraft's TitleScreen: the world is already loaded behind it, so Singleplayer
// closes it.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

import standin.Log;

public class TitleScreen extends Screen {
	public TitleScreen() {
		super(Component.translatable("narrator.screen.title"));
	}

	@Override
	protected void init() {
		int x = width / 2 - 100;
		int y = height / 4 + 48;
		addRenderableWidget(new Button(x, y, 200, 20, Component.translatable("menu.singleplayer"), button -> minecraft.setScreen(null)));
		addRenderableWidget(new Button(x, y + 24, 200, 20, Component.translatable("menu.multiplayer"), button -> Log.print("screen", "multiplayer is not in the stand-in")));
		addRenderableWidget(new Button(x, y + 48, 200, 20, Component.translatable("menu.online"), button -> Log.print("screen", "online play is not in the stand-in")));
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		// Draws only the buttons, without the panorama, logo and version text of Minecraft's title
		// screen.
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
	}
}
