/*
 * Fires two seconds after a death. It stops the death blink, restores full opacity, and hands the
 * respawn to the engine's update thread through RestartRunnable.
 */
package com.elvovo.moopa.view.level;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class RestartTimerCallback implements ITimerCallback {

	final LevelScene scene;

	RestartTimerCallback(LevelScene levelScene) {
		this.scene = levelScene;
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		this.scene.blinking = false;
		this.scene.player.getRightSprite().clearEntityModifiers();
		this.scene.player.getRightSprite().setAlpha(1f);
		this.scene.engine.runOnUpdateThread(new RestartRunnable(this));
	}
}
