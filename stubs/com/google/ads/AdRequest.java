/* Stand-in for the AdMob ad service: a request for an ad (no ad server exists). */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}

	public AdRequest addTestDevice(final String device) {
		return this;
	}
}
