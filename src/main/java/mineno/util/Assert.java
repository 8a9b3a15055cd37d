package mineno.util;

/**
 * Checks of arguments.
 */
public class Assert {
	/**
	 * @throws IllegalArgumentException If the expression is false
	 */
	public static void isTrue(boolean expression) {
		if (!expression) {
			// The exception carries no message, so callers see only the stack trace.
			throw new IllegalArgumentException();
		}
	}
}
