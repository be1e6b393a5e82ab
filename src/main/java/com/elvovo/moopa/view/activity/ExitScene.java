/*
 * Rating dialog shown when quitting. When its onFinished hook runs, it stops the engine and closes
 * the activity through quitGame.
 */
package com.elvovo.moopa.view.activity;

import com.elvovo.moopa.view.RateDialog;

final class ExitScene extends RateDialog {
	final QuitRunnable quitRunnable;

	ExitScene(final QuitRunnable quitRunnable) {
		this.quitRunnable = quitRunnable;
	}

	@Override
	protected final void onFinished() {
		GameActivity.quitGame(this.quitRunnable.activity);
	}
}
