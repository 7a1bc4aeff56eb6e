// Stand-in for Minecraft's client: the open screen, the window, sounds, and a frame that draws
// the open screen or, with none, the HUD elements.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.rendering.v1.hud.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;

import standin.Log;

public class Minecraft {
	private static Minecraft instance;

	public Screen screen;
	public Player player;
	private final Window window = new Window(427, 240);
	private final SoundManager soundManager = new SoundManager();

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public void setScreen(Screen screen) {
		// Does not call removed() on the old screen or swap null for the title screen when no
		// world is loaded, as Minecraft does.
		this.screen = screen;
		if (screen != null) {
			screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
		}
		Log.print("screen", screen == null ? "none (in the world)" : screen.getClass().getSimpleName());
	}

	public void setScreenAndShow(Screen screen) {
		setScreen(screen);
	}

	public Window getWindow() {
		return window;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public GuiGraphicsExtractor extractFrame() {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		if (screen != null) {
			screen.extractRenderState(graphics, 0, 0, 1.0F);
			return graphics;
		}
		for (HudElement element : HudElementRegistry.elements()) {
			element.extractRenderState(graphics, DeltaTracker.ONE);
		}
		return graphics;
	}

	public record Window(int getGuiScaledWidth, int getGuiScaledHeight) {
	}
}
