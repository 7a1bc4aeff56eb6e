// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import standin.Log;

public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory();

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return createLivingAttributes().add(Attributes.MOVEMENT_SPEED, 0.1);
	}

	@Override
	public Component getName() {
		return Component.literal(name);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * The off hand always gives an empty stack here, unlike Minecraft, which reads the off-hand
	 * slot.
	 */
	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : ItemStack.EMPTY;
	}

	/**
	 * Only logs; Minecraft spawns the dropped item into the level.
	 */
	public void drop(ItemStack stack, boolean throwRandomly) {
		Log.print("drop", name + " drops " + stack + " at " + blockPosition());
	}

	public boolean startSleepInBed(BlockPos pos) {
		Log.print("sleep", name + " sleeps in a bed at " + pos);
		return true;
	}

	public void stopSleepInBed(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) {
		Log.print("sleep", name + " wakes up");
	}
}
