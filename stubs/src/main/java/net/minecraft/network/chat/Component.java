// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

public record Component(ComponentContents getContents) {
	private record Literal(String text) implements ComponentContents {
	}

	public static Component literal(String text) {
		return new Component(new Literal(text));
	}

	public static Component translatable(String key) {
		return new Component(new TranslatableContents(key));
	}

	public String getString() {
		return getContents.text();
	}

	@Override
	public String toString() {
		return getString();
	}
}
