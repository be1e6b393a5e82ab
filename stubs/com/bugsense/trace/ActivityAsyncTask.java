/* Stand-in for the BugSense crash-report service: a background task that wraps a processor. */
package com.bugsense.trace;

import android.os.AsyncTask;

public abstract class ActivityAsyncTask extends AsyncTask<Object, Object, Object> {
	protected Object mWrapped;

	public ActivityAsyncTask(final Object wrapped) {
		this.mWrapped = wrapped;
	}

	@Override
	protected void onPostExecute(final Object result) {
		processPostExecute(result);
	}

	protected abstract void processPostExecute(Object result);
}
