/*
 * Refreshes the debug FPS label each time its repeating timer fires. It cuts the counter's reading
 * down to an integer, and the scene creates it only when fpsText exists.
 */
package com.elvovo.moopa.view.level;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.util.FPSCounter;

final class FpsTimerCallback implements ITimerCallback {

	final FPSCounter counter;
	final LevelScene scene;

	FpsTimerCallback(LevelScene levelScene, FPSCounter fpsCounter) {
		this.scene = levelScene;
		this.counter = fpsCounter;
	}

	@Override
	public void onTimePassed(final TimerHandler pTimerHandler) {
		this.scene.fpsText.setText("FPS: "+(int)this.counter.getFPS());
	}

}
