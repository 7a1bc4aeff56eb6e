// The stand-in game's output: prints what the mod causes and keeps the lines, so a test can read
// them as a player reads the console.
package standin;

import java.util.*;

public final class Log {
	public static final List<String> LINES = new ArrayList<>();

	public static void print(String kind, String text) {
		String line = "[" + kind + "] " + text;
		LINES.add(line);
		System.out.println(line);
	}
}
