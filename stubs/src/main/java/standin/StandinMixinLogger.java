// Stand-in for the host's logging of Mixin, which is silent by default.
package standin;

import org.spongepowered.asm.logging.*;

public class StandinMixinLogger extends LoggerAdapterAbstract {
	public StandinMixinLogger(String name) {
		super(name);
	}

	@Override
	public String getType() {
		return "Stand-in stderr logger";
	}

	@Override
	public void catching(Level level, Throwable t) {
		log(level, "Catching " + t, t);
	}

	@Override
	public <T extends Throwable> T throwing(T t) {
		log(Level.WARN, "Throwing " + t, t);
		return t;
	}

	@Override
	public void log(Level level, String message, Object... params) {
		FormattedMessage formatted = new FormattedMessage(message, params);
		log(level, formatted.getMessage(), formatted.getThrowable());
	}

	/**
	 * WARN and above only; ERROR and FATAL with the stack trace.
	 */
	@Override
	public void log(Level level, String message, Throwable t) {
		if (level.compareTo(Level.WARN) <= 0) {
			System.err.println("[" + getId() + "/" + level + "] " + message + (t != null && level == Level.WARN ? ": " + t : ""));
			if (t != null && level != Level.WARN) {
				t.printStackTrace();
			}
		}
	}
}
