/*
 * No button of the back-press dialog: unpauses the level scene, if any, and resumes the music.
 */
package com.elvovo.moopa.view.activity;

import android.content.DialogInterface;

final class ResumeClickListener implements DialogInterface.OnClickListener {
	final GameActivity activity;

	ResumeClickListener(final GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.resumeGame();
	}
}
