/* Stand-in for the Flurry analytics service: each call is written to the Android log, nothing is sent. */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	private FlurryAgent() {
	}

	/** The api key is not logged. */
	public static void onStartSession(final Context context, final String apiKey) {
		Log.i(TAG, "onStartSession");
	}

	public static void onEndSession(final Context context) {
		Log.i(TAG, "onEndSession");
	}

	public static void logEvent(final String event) {
		Log.i(TAG, "logEvent " + event);
	}

	public static void logEvent(final String event, final Map<String, String> params) {
		Log.i(TAG, "logEvent " + event + " " + params);
	}

	public static void onPageView() {
		Log.i(TAG, "onPageView");
	}

	public static void setCaptureUncaughtExceptions(final boolean capture) {
		Log.i(TAG, "setCaptureUncaughtExceptions " + capture);
	}
}
