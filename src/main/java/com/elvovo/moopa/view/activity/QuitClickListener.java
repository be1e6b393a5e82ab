/*
 * Yes button of the back-press dialog: leaves the paused level for the main menu and shows the
 * banner ad.
 */
package com.elvovo.moopa.view.activity;

import android.content.DialogInterface;

final class QuitClickListener implements DialogInterface.OnClickListener {
	final GameActivity activity;

	QuitClickListener(final GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.getEngine().setScene(activity.mainMenuScene);
		activity.showAd();
	}
}
