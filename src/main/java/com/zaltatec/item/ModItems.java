/*
 * Creates five items, each stacking to one, and adds them to the game's item registry when the
 * class is initialized. Each constant builds its Item with properties whose resource key uses the
 * same name that the private helper then passes as the registry id. The public no-argument
 * register method only logs, but calling it forces the class to initialize, which runs every field
 * initializer in declaration order.
 */
package com.zaltatec.item;

import com.zaltatec.SignalLost;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class ModItems {

    /**
     * stacksTo(1) caps every one of these items at a single copy per inventory slot.
     */
    public static final Item SIGNAL_BOOK_1 = register("signal_book_1",
            new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, SignalLost.id("signal_book_1"))).stacksTo(1)));

    public static final Item SIGNAL_BOOK_2 = register("signal_book_2",
            new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, SignalLost.id("signal_book_2"))).stacksTo(1)));

    public static final Item SIGNAL_BOOK_3 = register("signal_book_3",
            new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, SignalLost.id("signal_book_3"))).stacksTo(1)));

    public static final Item STATIC_CRYSTAL = register("static_crystal",
            new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, SignalLost.id("static_crystal"))).stacksTo(1)));

    public static final Item SIGNAL_COMPASS = register("signal_compass",
            new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, SignalLost.id("signal_compass"))).stacksTo(1)));

    /**
     * Returns the same Item it was given, so each constant holds the registered instance.
     */
    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, SignalLost.id(name), item);
    }

    public static void register() {
        SignalLost.LOGGER.info("[signal_lost] Registering items...");
    }
}
