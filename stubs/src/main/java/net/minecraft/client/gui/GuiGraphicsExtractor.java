// Stand-in for Minecraft's GuiGraphicsExtractor: records what a frame draws,
// so it can be printed; textures are looked up on the classpath.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import standin.Assets;

public class GuiGraphicsExtractor {
	private final List<String> drawn = new ArrayList<>();

	public void fill(int x0, int y0, int x1, int y1, int color) {
		drawn.add(String.format("fill %d,%d to %d,%d color %08X", x0, y0, x1, y1, color));
	}

	public void blit(Identifier texture, int x0, int y0, int x1, int y1, float u0, float u1, float v0, float v1) {
		Assets.checkTexture(texture);
		drawn.add(String.format("blit %s at %d,%d to %d,%d", texture, x0, y0, x1, y1));
	}

	public void drawString(Component text, int x, int y, int color) {
		drawn.add(String.format("text \"%s\" at %d,%d", text.getString(), x, y));
	}

	public List<String> drawn() {
		return drawn;
	}
}
