/*
 * Finishes a death on the update thread: it respawns the player or exits the level, then clears
 * dying and restarting so updates and hits resume.
 */
package com.elvovo.moopa.view.level;

final class RestartRunnable implements Runnable {

	final RestartTimerCallback callback;

	RestartRunnable(RestartTimerCallback restartTimerCallback) {
		this.callback = restartTimerCallback;
	}

	@Override
	public void run() {
		this.callback.scene.respawnPlayer();
		this.callback.scene.dying = false;
		this.callback.scene.restarting = false;
	}
}
