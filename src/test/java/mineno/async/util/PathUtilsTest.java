/*
 * Checks that split cuts at the platform path separator, trims each entry and drops blank and
 * empty ones.
 */
package mineno.async.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class PathUtilsTest {
	@Test
	public void splitTrimsEntriesAndDropsEmptyOnes() {
		String s = File.pathSeparator;
		assertEquals(Arrays.asList("/usr/bin", "/bin", "/opt"),
				PathUtils.split(" /usr/bin " + s + s + "/bin" + s + "  " + s + "/opt"));
	}
}
