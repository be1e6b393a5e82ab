/* Stand-in for the BugSense crash-report service: setup is logged, no handler is installed, nothing is sent. */
package com.bugsense.trace;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public final class BugSenseHandler {
	private static final String TAG = "BugSenseHandler";

	static long sMinDelay = 0;

	public interface Processor {
		boolean beginSubmit();

		void submitDone();

		void handlerInstalled();
	}

	private BugSenseHandler() {
	}

	/** The api key is not logged. */
	public static void setup(final Context context, final String apiKey) {
		Log.i(TAG, "setup");
	}

	static void submitStackTraces(final ArrayList stackTraces) {
		Log.i(TAG, "submitStackTraces " + (stackTraces == null ? 0 : stackTraces.size()));
	}
}
