// The stand-in's resource look-ups on the classpath (assets/<namespace>/); each missing one is
// reported once.
package standin;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.resources.Identifier;

import org.spongepowered.include.com.google.gson.Gson;

public final class Assets {
	private static final Set<String> REPORTED = new HashSet<>();
	private static final Map<String, Map<?, ?>> SOUNDS = new HashMap<>();

	public static void checkTexture(Identifier texture) {
		checkFile("assets/" + texture.getNamespace() + "/" + texture.getPath());
	}

	/**
	 * A sound event must be listed in its namespace's sounds.json, and each file it names must exist.
	 */
	public static void checkSound(Identifier event) {
		Object entry = SOUNDS.computeIfAbsent(event.getNamespace(), Assets::readSoundsJson).get(event.getPath());
		if (!(entry instanceof Map<?, ?> sound)) {
			report("sound event " + event + " (not in sounds.json)");
			return;
		}
		for (String name : ModLoader.entries(sound.get("sounds"))) {
			Identifier file = Identifier.parse(name);
			checkFile("assets/" + file.getNamespace() + "/sounds/" + file.getPath() + ".ogg");
		}
	}

	private static Map<?, ?> readSoundsJson(String namespace) {
		URL url = ClassLoader.getSystemResource("assets/" + namespace + "/sounds.json");
		if (url == null) {
			return Map.of();
		}
		try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			return new Gson().fromJson(in, Map.class);
		} catch (IOException e) {
			throw new RuntimeException("Could not read " + url, e);
		}
	}

	private static void checkFile(String path) {
		if (ClassLoader.getSystemResource(path) == null) {
			report(path);
		}
	}

	private static void report(String what) {
		if (REPORTED.add(what)) {
			Log.print("missing", what);
		}
	}
}
