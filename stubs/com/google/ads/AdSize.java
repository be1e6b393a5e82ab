/* Stand-in for the AdMob ad service: a banner's size in dp. */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	AdSize(final int width, final int height) {
		this.width = width;
		this.height = height;
	}
}
