package com.elvovo.common;

/**
 * Reads numbers from map property values, which are null when a property is missing.
 */
public final class NumberParser {

	private NumberParser() {
	}

	/**
	 * Returns the fallback when the value is null or not a whole number.
	 */
	public static int parseInt(final String value, final int fallback) {
		if (value == null) {
			return fallback;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (final NumberFormatException e) {
			return fallback;
		}
	}

	/**
	 * Returns 0 when the value is null or not a number.
	 */
	public static float parseFloat(final String value) {
		if (value == null) {
			return 0;
		}
		try {
			return Float.parseFloat(value.trim());
		} catch (final NumberFormatException e) {
			return 0;
		}
	}
}
