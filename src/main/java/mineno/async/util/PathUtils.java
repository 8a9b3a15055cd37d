/*
 * Splits a path list, such as a classpath, on the platform's path separator into trimmed,
 * non-empty entries; empty input gives an empty list.
 */
package mineno.async.util;

import mineno.util.Logger;
import mineno.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public class PathUtils {
	/**
	 * A logger for this class
	 */
	protected static final Logger logger = Logger.getLogger(PathUtils.class);

	public static Collection<String> split(String path) {
		final char separator = File.pathSeparatorChar;
		final ArrayList<String> directories = new ArrayList<String>();
		char[] characters = path.toCharArray();
		StringBuilder buffer = new StringBuilder();
		int n = characters.length;
		for (int i = 0; i < n; ++i) {
			char ch = characters[i];
			logger.trace("Character: {0}", new Object[] { ch });
			if (separator != ch) {
				buffer.append(ch);
			}
			// An entry ends at a separator or at the last character. With ':' as the separator, "
			// /a: :/b" gives ["/a", "/b"] because the blank middle entry is dropped.
			if (separator == ch || i == (n - 1)) {
				String dir = StringUtils.trim(buffer.toString());
				buffer.delete(0, buffer.length());
				// Emptiness is checked after trimming, so a blank entry is dropped.
				if (!StringUtils.isEmpty(dir))
					directories.add(dir);
			}
		}
		return directories;
	}
}
