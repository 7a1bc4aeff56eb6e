// Stand-in for Minecraft's player Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public static final int SIZE = 36;

	private final ItemStack[] items = new ItemStack[SIZE];
	public int selected;

	public Inventory() {
		java.util.Arrays.fill(items, ItemStack.EMPTY);
	}

	/**
	 * Takes the first empty slot (the stand-in stacks nothing); false when full.
	 */
	public boolean add(ItemStack stack) {
		for (int slot = 0; slot < SIZE; slot++) {
			if (items[slot].isEmpty()) {
				items[slot] = stack;
				return true;
			}
		}
		return false;
	}

	public int getContainerSize() {
		return SIZE;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public ItemStack getSelectedItem() {
		return items[selected];
	}
}
