/*
 * Makes the banner visible; showAd posts this so the view changes on the UI thread.
 */
package com.elvovo.moopa.view.activity;

import android.view.View;

final class ShowAdRunnable implements Runnable {
	final GameActivity activity;

	ShowAdRunnable(final GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.adView.setVisibility(View.VISIBLE);
	}
}
