// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	public static final int KEY_ESCAPE = 256;

	protected final Component title;
	protected Minecraft minecraft;
	public int width;
	public int height;
	private final List<GuiEventListener> children = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.width = width;
		this.height = height;
		children.clear();
		init();
	}

	protected void init() {
	}

	protected <T extends GuiEventListener> T addRenderableWidget(T widget) {
		children.add(widget);
		return widget;
	}

	public List<? extends GuiEventListener> children() {
		return children;
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		for (GuiEventListener child : children) {
			if (child instanceof AbstractWidget widget) {
				widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
			}
		}
	}

	public boolean keyPressed(KeyEvent keyEvent) {
		if (keyEvent.key() == KEY_ESCAPE && shouldCloseOnEsc()) {
			onClose();
			return true;
		}
		return false;
	}

	public boolean mouseClicked(MouseButtonEvent mouseButtonEvent, boolean doubleClick) {
		for (GuiEventListener child : children) {
			// Any mouse button clicks here; Minecraft's widgets respond only to the left button by
			// default and also take focus.
			if (child instanceof AbstractWidget widget && widget.active && widget.isMouseOver(mouseButtonEvent.x(), mouseButtonEvent.y())) {
				widget.onClick();
				return true;
			}
		}
		return false;
	}

	public boolean shouldCloseOnEsc() {
		return true;
	}

	public void onClose() {
		minecraft.setScreen(null);
	}
}
