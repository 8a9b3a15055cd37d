package mineno.util;

import java.util.logging.Level;

/**
 * A logger that hands its messages on to java.util.logging; messages take {0}-style parameters.
 */
public class Logger {
	protected final java.util.logging.Logger logger;

	protected Logger(java.util.logging.Logger logger) {
		this.logger = logger;
	}

	public static Logger getLogger(Class<?> clazz) {
		return new Logger(java.util.logging.Logger.getLogger(clazz.getName()));
	}

	public void trace(String message, Object[] parameters) {
		// FINEST is below the default INFO level, so these messages are dropped unless logging is
		// configured lower.
		logger.log(Level.FINEST, message, parameters);
	}
}
