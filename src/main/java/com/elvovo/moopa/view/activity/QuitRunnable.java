/*
 * Posted to the UI thread to show the exit dialog, which closes the game once it finishes.
 */
package com.elvovo.moopa.view.activity;

final class QuitRunnable implements Runnable {
	final GameActivity activity;

	QuitRunnable(final GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		new ExitScene(this).show(activity);
	}
}
