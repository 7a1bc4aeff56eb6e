// The stand-in game: one client with its integrated server, as in single-player, and the player's
// actions on them. The tests drive the mod through these; main reads them from standard input, one
// a line, and prints what follows. End of input quits.
package standin;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.input.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public final class Game {
	public final Minecraft minecraft;
	public MinecraftServer server;
	public ServerPlayer player;
	private final CompoundTag save = new CompoundTag();

	/**
	 * Runs the entrypoints (once per JVM), opens the title screen and loads a new world.
	 */
	public Game(long seed) {
		ModLoader.runEntrypoints();
		minecraft = new Minecraft();
		minecraft.setScreen(new TitleScreen());
		server = new MinecraftServer(save, seed);
		join();
	}

	private void join() {
		player = server.placeNewPlayer("Player");
		minecraft.player = player;
	}

	/**
	 * Each tick is a server tick followed by a client frame.
	 */
	public void tick(int ticks) {
		// One client frame per server tick, in lockstep; in Minecraft the integrated server runs
		// on its own thread, apart from the client's frame rate.
		for (int i = 0; i < ticks; i++) {
			server.tickServer();
			minecraft.extractFrame();
		}
	}

	public List<String> frame() {
		return minecraft.extractFrame().drawn();
	}

	public ServerLevel level(String dimension) {
		return server.getLevel(ResourceKey.create(Registries.DIMENSION, Identifier.parse(dimension)));
	}

	public void teleport(double x, double y, double z, String dimension) {
		player.teleportTo(level(dimension), x, y, z, Set.of(), player.getYRot(), player.getXRot(), false);
	}

	public boolean breakBlock(int x, int y, int z) {
		return player.gameMode.destroyBlock(new BlockPos(x, y, z));
	}

	public void give(String item, int count) {
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(item)), count);
		if (!player.getInventory().add(stack)) {
			player.drop(stack, false);
		}
	}

	/**
	 * Selects a hotbar slot and uses the item held there.
	 */
	public InteractionResult use(int slot) {
		player.getInventory().selected = slot;
		return player.gameMode.useItem(player, player.level(), player.getItemInHand(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND);
	}

	public void sleep() {
		player.startSleepInBed(player.blockPosition());
		minecraft.setScreen(new InBedChatScreen());
	}

	public Entity summon(String type, double x, double y, double z, CompoundTag data) {
		Entity entity = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(type)).create(player.level());
		entity.setPos(x, y, z);
		entity.load(data);
		player.level().addFreshEntity(entity);
		return entity;
	}

	public void reload() {
		server.saveAll();
		server = new MinecraftServer(save, 0);
		join();
	}

	public boolean key(int key) {
		return minecraft.screen != null && minecraft.screen.keyPressed(new KeyEvent(key, 0, 0));
	}

	public boolean click(int x, int y) {
		return minecraft.screen != null && minecraft.screen.mouseClicked(new MouseButtonEvent(x, y, 0), false);
	}

	private static final String HELP = """
			Actions:
			  tick [N] | time set N | tp X Y Z [minecraft:the_nether] | break X Y Z
			  give ITEM [COUNT] | use [HOTBAR_SLOT] | sleep | wake | inv
			  summon TYPE X Y Z [{Aggro:1b}] | save | reload
			  key esc|space|enter|CODE | click X Y | frame | quit""";
	private static final Map<String, Integer> KEYS = Map.of("esc", 256, "space", 32, "enter", 257);

	public static void main(String[] args) throws IOException {
		Game game = new Game(args.length > 0 ? Long.parseLong(args[0]) : 1000L);
		System.out.println(HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			if (line.isBlank()) {
				continue;
			}
			System.out.println("> " + line.trim());
			try {
				if (!act(game, line.trim().split("\\s+", 6))) {
					break;
				}
			} catch (RuntimeException e) {
				System.out.println("[error] " + e);
			}
		}
		System.out.println("[standin] Bye");
	}

	private static boolean act(Game game, String[] a) {
		switch (a[0]) {
			case "tick" -> game.tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
			case "time" -> game.server.overworld().setDayTime(Long.parseLong(a[2]));
			case "tp" -> game.teleport(d(a[1]), d(a[2]), d(a[3]), a.length > 4 ? a[4] : game.player.level().dimension().toString());
			case "break" -> System.out.println(game.breakBlock(i(a[1]), i(a[2]), i(a[3])) ? "broken" : "nothing to break");
			case "give" -> game.give(a[1], a.length > 2 ? i(a[2]) : 1);
			case "use" -> game.use(a.length > 1 ? i(a[1]) : game.player.getInventory().selected);
			case "sleep" -> game.sleep();
			case "wake" -> game.key(256);
			case "summon" -> game.summon(a[1], d(a[2]), d(a[3]), d(a[4]), a.length > 5 ? parseTag(a[5]) : new CompoundTag());
			case "save" -> game.server.saveAll();
			case "reload" -> game.reload();
			case "key" -> System.out.println(game.key(KEYS.getOrDefault(a[1], a[1].matches("\\d+") ? i(a[1]) : -1)) ? "handled" : "not handled");
			case "click" -> System.out.println(game.click(i(a[1]), i(a[2])) ? "handled" : "not handled");
			case "frame" -> game.frame().forEach(drawn -> System.out.println("  " + drawn));
			case "inv" -> printPlayer(game);
			case "quit" -> {
				return false;
			}
			default -> System.out.println(HELP);
		}
		return true;
	}

	private static void printPlayer(Game game) {
		Inventory inventory = game.player.getInventory();
		for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
			if (!inventory.getItem(slot).isEmpty()) {
				System.out.println("  slot " + slot + ": " + inventory.getItem(slot));
			}
		}
		for (MobEffectInstance effect : game.player.getActiveEffects()) {
			System.out.println("  effect " + effect);
		}
		System.out.println("  health " + game.player.getHealth() + ", at " + game.player.level().dimension() + " " + game.player.position());
	}

	/**
	 * A flat SNBT compound such as {Aggro:1b,Health:5.0}: bytes end in b, decimals hold a point.
	 */
	private static CompoundTag parseTag(String snbt) {
		CompoundTag tag = new CompoundTag();
		for (String pair : snbt.replaceAll("[{}\\s]", "").split(",")) {
			String[] kv = pair.split(":", 2);
			if (kv.length == 2) {
				// A number without b becomes a double, unlike SNBT, where 5 is an int and only 5.0
				// a double.
				tag.put(kv[0], kv[1].endsWith("b") ? ByteTag.valueOf(Byte.parseByte(kv[1].replace("b", ""))) : DoubleTag.valueOf(Double.parseDouble(kv[1])));
			}
		}
		return tag;
	}

	private static int i(String s) {
		return Integer.parseInt(s);
	}

	private static double d(String s) {
		return Double.parseDouble(s);
	}
}
