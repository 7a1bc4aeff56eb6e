// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path and runs the mods'
// "main" then "client" entrypoints, once per JVM.
package standin;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.fabricmc.api.*;

import org.spongepowered.include.com.google.gson.Gson;

public final class ModLoader {
	private static boolean ran;

	/** Runs every mod's main, then client, entrypoints; a second call does nothing. */
	public static synchronized void runEntrypoints() {
		if (ran) {
			return;
		}
		ran = true;
		List<Map<?, ?>> mods = readModJsons();
		System.out.println("[standin] Loading " + mods.stream().map(mod -> mod.get("id")).toList());
		for (Map<?, ?> mod : mods) {
			for (String name : entries(((Map<?, ?>) mod.get("entrypoints")).get("main"))) {
				((ModInitializer) instantiate(name)).onInitialize();
			}
		}
		for (Map<?, ?> mod : mods) {
			for (String name : entries(((Map<?, ?>) mod.get("entrypoints")).get("client"))) {
				((ClientModInitializer) instantiate(name)).onInitializeClient();
			}
		}
	}

	private static Object instantiate(String className) {
		try {
			return Class.forName(className, true, ModLoader.class.getClassLoader()).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("[standin] Could not create entrypoint " + className, e);
		}
	}

	/** Every fabric.mod.json on the class path, as maps, lists and strings. */
	static List<Map<?, ?>> readModJsons() {
		List<Map<?, ?>> mods = new ArrayList<>();
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
				try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mods.add(new Gson().fromJson(in, Map.class));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("[standin] Could not read fabric.mod.json", e);
		}
		return mods;
	}

	/**
	 * The names in a JSON list of strings; none when there is no list.
	 */
	@SuppressWarnings("unchecked")
	static List<String> entries(Object list) {
		return list == null ? List.of() : (List<String>) list;
	}
}
