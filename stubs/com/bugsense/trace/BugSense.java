/* Stand-in for the BugSense crash-report service: errors are logged and sent nowhere. */
package com.bugsense.trace;

import android.util.Log;

import java.util.Date;
import java.util.Map;

public final class BugSense {
	public interface Processor {
		boolean beginSubmit();

		void submitDone();

		void handlerInstalled();
	}

	private BugSense() {
	}

	static void sendError(final int errorCode, final Date date, final String description,
			final String stackTrace, final Map extras) {
		Log.i("BugSense", "sendError " + errorCode + " " + description + " " + extras);
	}
}
