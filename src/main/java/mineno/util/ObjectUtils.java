package mineno.util;

/**
 * Helpers for any object.
 */
public class ObjectUtils {
	/**
	 * @return The identity form of the object, as Object.toString gives it, without calling the
	 *         object's own toString
	 */
	public static String toString(Object object) {
		// Throws NullPointerException for null, unlike String.valueOf.
		return object.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(object));
	}
}
