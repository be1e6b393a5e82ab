/*
 * Shows help toasts on the scene's repeating timer until the player has both tilted and jumped.
 * Both tips appear while neither is done, and only the missing tip once one is done.
 */
package com.elvovo.moopa.view.level;

import com.elvovo.moopa.R;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class TipTimerCallback implements ITimerCallback {

	final LevelScene scene;

	TipTimerCallback(LevelScene levelScene) {
		this.scene = levelScene;
	}

	@Override
	public void onTimePassed(final TimerHandler pTimerHandler) {
		if (this.scene.tiltDone || this.scene.jumpDone) {
			if (!this.scene.tiltDone) {
				this.scene.messenger
						.show(this.scene.activity.getString(R.string.Help_Tilt));
			} else if (!this.scene.jumpDone) {
				this.scene.messenger
						.show(this.scene.activity.getString(R.string.Help_Jump));
			} else {
				// Once both tips are done, the timer removes itself, so it never fires again.
				this.scene.unregisterUpdateHandler(pTimerHandler);
			}
		} else {
			this.scene.messenger.show(this.scene.activity
					.getString(R.string.Help_Tilt)
					+ "\n"
					+ this.scene.activity.getString(R.string.Help_Jump));
		}
	}
}
