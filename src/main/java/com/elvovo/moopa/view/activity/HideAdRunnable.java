/*
 * Makes the banner invisible; hideAd posts this so the view changes on the UI thread.
 */
package com.elvovo.moopa.view.activity;

import android.view.View;

final class HideAdRunnable implements Runnable {
	final GameActivity activity;

	HideAdRunnable(final GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.adView.setVisibility(View.INVISIBLE);
	}
}
