/*
 * Ends the spawn blink when its one-shot timer fires. It clears the scene's blinking flag, which
 * lets per-frame behaviours run again, and restores the player's right sprite to full opacity.
 */
package com.elvovo.moopa.view.level;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class BlinkEndCallback implements ITimerCallback {

	final LevelScene scene;

	BlinkEndCallback(LevelScene levelScene) {
		this.scene = levelScene;
	}

	@Override
	public void onTimePassed(final TimerHandler pTimerHandler) {
		this.scene.blinking = false;
		this.scene.player.getRightSprite().clearEntityModifiers();
		this.scene.player.getRightSprite().setAlpha(1f);
	}

}
