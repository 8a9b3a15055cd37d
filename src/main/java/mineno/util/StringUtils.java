package mineno.util;

/**
 * Null-safe helpers for strings.
 */
public class StringUtils {
	/** @return True if the string is null or has no characters */
	public static boolean isEmpty(String string) {
		// A string of only white space counts as non-empty; trim it first where it should not.
		return null == string || string.isEmpty();
	}

	/** @return The string without leading and trailing white space, or null for null */
	public static String trim(String string) {
		return null == string ? null : string.trim();
	}
}
