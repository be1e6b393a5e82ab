/* Stand-in for the AndEngine GLES2 engine: stream helpers. */
package org.andengine.util;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
	private StreamUtils() {
	}

	/** Closes quietly; null is allowed. */
	public static void close(final Closeable pCloseable) {
		if (pCloseable != null) {
			try {
				pCloseable.close();
			} catch (final IOException e) {
				// nothing to do
			}
		}
	}
}
