/*
 * Runs on the engine's update thread to swap in a fresh level scene. It records and resets the
 * level, tears down the old scene, shows the new one, and restarts the engine.
 */
package com.elvovo.moopa.view.activity;

import com.elvovo.moopa.presenter.DebugFlags;
import com.elvovo.moopa.presenter.MusicPlayer;
import com.elvovo.moopa.view.level.LevelScene;
import com.elvovo.moopa.view.scene.menu.HelpMenu;
import com.flurry.android.FlurryAgent;

final class LoadLevelRunnable implements Runnable {
	final GameActivity activity;
	final int level;

	LoadLevelRunnable(final GameActivity activity, final int level) {
		this.activity = activity;
		this.level = level;
	}

	@Override
	public final void run() {
		GameActivity.logLevelEvent("Load Level", this.level);
		this.activity.currentLevel = level;
		activity.levelPresenter
				.setSelectedLevel(level);
		activity.levelPresenter
				.getCurrentLevel().reset();
		// The engine is stopped and its update handlers cleared before the old scene exits, so
		// nothing from the old level keeps running during the swap.
		activity.getEngine().stop();
		activity.getEngine().clearUpdateHandlers();
		if (activity.gameScene != null) {
			activity.gameScene.exitLevel(2);
		}

		activity.gameScene = new LevelScene(activity,
				activity.resourceManager,
				activity.getEngine(),
				activity.levelPresenter
						.getCurrentLevel(),
				activity,
				activity.toastMessenger);
		activity.getEngine().setScene(activity.gameScene);
		activity.hideAd();
		MusicPlayer.getInstance().stopMusic();
		// The help overlay pauses level 0 when no level is enabled yet, or on every load of level
		// 0 when debugEnabled is set. Menu item 330 later removes it and unpauses.
		if ((activity.levelPresenter
				.getLastEnabledLevel() < 0 && this.level == 0)
				|| (DebugFlags.debugEnabled && this.level == 0)) {
			if (activity.helpMenu == null) {
				activity.helpMenu = new HelpMenu(
						activity,
						activity.resourceManager,
						activity.camera,
						activity,
						activity.getEngine()
								.getVertexBufferObjectManager());
			}
			activity.gameScene.setChildScene(activity.helpMenu);
			activity.gameScene.setPaused(true);
		}
		activity.getEngine().start();
		FlurryAgent.onPageView();
	}
}
