/*
 * Hosts the game. It lays out the render surface with a banner ad and builds resources and the
 * main menu through the engine's startup callbacks. It also listens for menus, level selection,
 * level results, ads and the accelerometer. Menu clicks and key presses switch the engine's
 * current scene between the main menu, level selection, options, result screens and the level, or
 * lay an overlay over the level as a child scene. Levels load on the engine's update thread
 * through LoadLevelRunnable, which writes currentLevel and gameScene back into this activity. Ad
 * visibility changes are posted to the UI thread.
 */
package com.elvovo.moopa.view.activity;

import android.app.AlertDialog;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bugsense.trace.BugSenseHandler;
import com.elvovo.logging.ToastMessenger;
import com.elvovo.scene.TmxMapLoader;
import com.elvovo.moopa.R;
import com.elvovo.moopa.presenter.DebugFlags;
import com.elvovo.moopa.presenter.LevelProgress;
import com.elvovo.moopa.presenter.MusicPlayer;
import com.elvovo.moopa.presenter.PhysicsConstants;
import com.elvovo.moopa.presenter.UserSettings;
import com.elvovo.moopa.view.resources.GameResources;
import com.elvovo.moopa.view.level.ItemTouchListener;
import com.elvovo.moopa.view.level.LevelScene;
import com.elvovo.moopa.view.level.LevelSelectListener;
import com.elvovo.moopa.view.level.LevelSelectScene;
import com.elvovo.moopa.view.level.OptionsScene;
import com.elvovo.moopa.view.scene.menu.GameOverMenu;
import com.elvovo.moopa.view.scene.menu.HelpMenu;
import com.elvovo.moopa.view.scene.menu.LevelCompletedMenu;
import com.elvovo.moopa.view.scene.menu.MainMenu;
import com.elvovo.moopa.view.scene.menu.PauseMenu;
import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.HashMap;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements
		ItemTouchListener, LevelSelectListener, AdListener, IOnMenuItemClickListener,
		IAccelerationListener {
	/**
	 * Passed to every new LevelScene built by LoadLevelRunnable.
	 */
	final ToastMessenger toastMessenger = new ToastMessenger(this);

	/**
	 * Index of the level LoadLevelRunnable last loaded; menu item 1 reloads it, and level result
	 * events log it.
	 */
	int currentLevel;

	private LevelSelectScene levelSelectScene;
	private OptionsScene optionsScene;

	HelpMenu helpMenu;
	GameResources resourceManager;
	LevelProgress levelPresenter;
	MainMenu mainMenuScene;
	LevelScene gameScene;
	Camera camera;

	private PauseMenu menuOverlay;
	AdView adView;

	/**
	 * Scene that was current when options were opened; pressing back in options returns to it.
	 */
	private Scene previousScene;

	/**
	 * Tilt sent to the level: -1, 0 or 1. It is kept between readings so that a reading between
	 * the two bounds can hold the previous direction.
	 */
	private int tiltDirection = 0;

	@Override
	protected void onSetContentView() {
		// The surface fills the frame and the banner sits over it at the bottom centre. When
		// debugEnabled is set, the banner is invisible and never added, and the ad request is
		// marked for a test device.
		FrameLayout frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		adView.refreshDrawableState();
		adView.setVisibility(DebugFlags.debugEnabled ? View.INVISIBLE
				: View.VISIBLE);
		adView.setAdListener(this);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER);

		AdRequest adRequest = new AdRequest();
		if (DebugFlags.debugEnabled) {
			adRequest.addTestDevice("YOUR_TEST_DEVICE_ID");
		}

		adView.loadAd(adRequest);

		// The render surface is built here, rather than left to the base class, so it can share
		// the frame with the banner.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView
				.setRenderer(this.mEngine, this);

		FrameLayout.LayoutParams viewLP = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) this.createSurfaceViewLayoutParams());

		frameLayout.addView(this.mRenderSurfaceView, viewLP);
		if (!DebugFlags.debugEnabled) {
			frameLayout.addView(adView, params);
		}
		this.setContentView(frameLayout, fl);
	}

	/**
	 * Ad visibility must change on the UI thread, but these methods are also called from the
	 * engine's update thread (LoadLevelRunnable calls hideAd), so the change is posted.
	 */
	final void showAd() {
		this.runOnUiThread(new ShowAdRunnable(this));
	}

	final void hideAd() {
		this.runOnUiThread(new HideAdRunnable(this));
	}

	/**
	 * Pauses the level, if one exists, and the music; resumeGame undoes both. Called on back
	 * press, from the pause menu and in onPause.
	 */
	private void pauseGame() {

		if (gameScene != null) {
			gameScene.setPaused(true);
		}
		MusicPlayer.getInstance().pause();

	}

	/**
	 * Queues the load on the update thread, so the scene swap happens between engine updates and
	 * this returns before the new level exists.
	 */
	private void loadLevel(int level) {
		this.mEngine.runOnUpdateThread(new LoadLevelRunnable(this, level));
	}

	/**
	 * Requires a non-null gameScene: removes its overlay, hides the banner, then unpauses the
	 * level and music.
	 */
	private void closeOverlay() {
		gameScene.clearChildScene();
		hideAd();
		resumeGame();
	}

	final void resumeGame() {
		if (gameScene != null) {
			gameScene.setPaused(false);
		}
		MusicPlayer.getInstance().resume();

	}

	/**
	 * Result 0 is a win and 1 a loss; any other value does nothing. Both branches save progress
	 * with the outcome, show the ad, switch to a result screen and start the game music.
	 */
	@Override
	public final void onItemSelected(int result) {
		switch (result) {
		case 0: // level won
			logLevelEvent("Level Completed", currentLevel);
			showLevelCompleted();
			break;

		case 1: // level lost
			logLevelEvent("Level Failed", currentLevel);
			showAd();

			levelPresenter.saveProgress(false);
			GameOverMenu gameOverScene = new GameOverMenu(this,
					resourceManager, camera, this,
					this.getEngine().getVertexBufferObjectManager());
			mEngine.setScene(gameOverScene);
			MusicPlayer.getInstance().playGameMusic();
			break;
		}
	}

	private void showLevelCompleted() {
		showAd();
		levelPresenter.saveProgress(true);

		LevelCompletedMenu levelCompletedMenu = new LevelCompletedMenu(this,
				resourceManager, camera, this, levelPresenter,
				levelPresenter.getCurrentLevel(),
				this.getEngine().getVertexBufferObjectManager());
		mEngine.setScene(levelCompletedMenu);
		MusicPlayer.getInstance().playGameMusic();
	}

	@Override
	public final void onLevelSelected(int level) {
		loadLevel(level);
	}

	/**
	 * Stops the engine before finishing, so it no longer runs updates while the activity closes.
	 */
	static void quitGame(final GameActivity gameActivity) {
		gameActivity.mEngine.stop();
		gameActivity.finish();
	}

	@Override
	public void onBackPressed() {
		// Checked in priority order. Options returns to the scene it was opened from, and level
		// selection goes to the main menu. Any overlay is closed, and a running level is paused
		// behind a confirm dialog. Anything else falls through to the default, which finishes the
		// activity.
		if (mEngine.getScene() == optionsScene) {
			mEngine.setScene(previousScene);
		} else if (mEngine.getScene() == levelSelectScene) {
			mEngine.setScene(mainMenuScene);
		} else if (mEngine.getScene().hasChildScene()) {
			closeOverlay();
		} else if (mEngine.getScene() == gameScene) {
			pauseGame();
			new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle(R.string.BackPressedDialog_Title)
					.setMessage(R.string.BackPressedDialog_Text)
					.setPositiveButton(R.string.BackPressedDialog_Yes,
							new QuitClickListener(this))
					.setNegativeButton(R.string.BackPressedDialog_No,
							new ResumeClickListener(this)).show();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The crash handler is set up first, so failures in the rest of startup are reported.
		BugSenseHandler.setup(this, "YOUR_BUGSENSE_API_KEY");

		// The hardware volume keys adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		UserSettings.load(this);
		MusicPlayer.init(this);

		// The intro starts here, before the engine has created any resources.
		MusicPlayer.getInstance().playIntro();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// A fixed 800 by 480 world camera. FillResolutionPolicy stretches it over the whole screen
		// whatever its aspect ratio, in landscape that follows the sensor.
		this.camera = new Camera(0, 0, 800, 480);

		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(),
				this.camera);

		return engineOptions;
	}

	@Override
	public void onCreateResources(
			final OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Resources, saved level progress and the map loader must exist before onCreateScene
		// builds menus from them. The callback comes last so the engine moves on only after they
		// are ready.
		resourceManager = new GameResources(this, mEngine);
		levelPresenter = new LevelProgress(this);
		levelPresenter.loadLevels();
		TmxMapLoader.init(this, this.getEngine());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent event) {
		if (pKeyCode == KeyEvent.KEYCODE_MENU
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// With no level loaded yet, the menu key is left to the default handling.
			if (gameScene == null) {
				return false;
			}
			if (gameScene.hasChildScene()) {
				closeOverlay();
			} else {
				// The pause menu is built once and reused. As a child scene it is drawn over the
				// level, while the level gets no updates or touches.
				if (menuOverlay == null) {
					menuOverlay = new PauseMenu(
							this,
							resourceManager,
							camera,
							this,
							this.getEngine()
									.getVertexBufferObjectManager());
				}
				gameScene.setChildScene(menuOverlay, false, true, true);
				showAd();
				pauseGame();
			}
			return true;
		}
		return super.onKeyDown(pKeyCode, event);
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		// The click sound plays for every item, including IDs not handled below.
		MusicPlayer.getInstance().playLowHurray();
		switch (pMenuItem.getID()) {
		// Requires the level select scene to be built already by item 665; it is refilled from
		// current progress before showing.
		case 2: // show the level selection
			showAd();
			levelSelectScene.populateLevels();
			mEngine.setScene(levelSelectScene);
			break;
		case 330: // continue from the help overlay
			// Unpauses only the scene, not the music.
			gameScene.clearChildScene();
			gameScene.setPaused(false);
			break;
		case 3: // back to the main menu
			mEngine.setScene(mainMenuScene);
			break;
		case 4: // options
			previousScene = mEngine.getScene();
			if (optionsScene == null) {
				optionsScene = new OptionsScene(this,
						resourceManager, camera,
						this.getEngine().getVertexBufferObjectManager());
			}
			mEngine.setScene(optionsScene);
			break;
		case 666: // quit
			runOnUiThread(new QuitRunnable(this));
			break;
		// The reload is queued on the update thread, so closeOverlay runs first, on the level
		// still showing.
		case 1: // restart the current level
			FlurryAgent.logEvent("Restart Level");
			loadLevel(currentLevel);
			closeOverlay();
			break;
		case 665: // open the level selection from the main menu
			if (levelSelectScene == null) {
				levelSelectScene = new LevelSelectScene(this, levelPresenter,
						resourceManager, this,
						this.getEngine().getVertexBufferObjectManager());
			} else {
				// Progress may have changed since the tiles were built.
				levelSelectScene.populateLevels();
			}
			mEngine.setScene(levelSelectScene);
			break;
		case 300: // close the overlay
			this.closeOverlay();
			break;
		// Item 302 opens the level completed screen, just as a won level does.
		case GameActivity.FINISH_ITEM:
			this.showLevelCompleted();
			break;
		default:
			// Unknown IDs return false so the click counts as unhandled.
			return false;
		}
		return true;
	}

	private static final int FINISH_ITEM = 302;

	@Override
	public void onPause() {
		super.onPause();
		pauseGame();
		mEngine.disableAccelerationSensor(this);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public void onDestroy() {
		// The banner is released before the base class tears down the activity.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		mainMenuScene = new MainMenu(this, resourceManager, camera, this,
				getString(R.string.app_name), this.getEngine()
						.getVertexBufferObjectManager());
		pOnCreateSceneCallback.onCreateSceneFinished(mainMenuScene);
		// The FPS logger is an update handler. LoadLevelRunnable clears all update handlers, so it
		// stops at the first level load.
		mEngine.registerUpdateHandler(new FPSLogger());
		mEngine.enableVibrator(this);
		FlurryAgent.onPageView();

	}

	@Override
	public void onResume() {
		super.onResume();
		resumeGame();
		mEngine.enableAccelerationSensor(this, this);

	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {

	}

	@Override
	public void onAccelerationChanged(AccelerationData data) {
		// Readings that arrive before any level is loaded are ignored.
		if (gameScene == null) {
			return;
		}
		// Only the x axis is used. If tiltMinBound were 1 and tiltMaxBound 3, x = 4 gives 1, then
		// x = 2 keeps 1, then x = -0.5 gives 0, and x = -2 still gives 0.
		final float xVal = data.getX();
		final float xAbsVal = Math.abs(xVal);
		// Hysteresis: a reading at or below tiltMinBound stops tilting, and one above
		// tiltMaxBound sets a direction. A reading between the two keeps the previous direction,
		// so small jitter does not flip it.
		if (xAbsVal <= PhysicsConstants.tiltMinBound) {
			tiltDirection = 0;
		} else if (xAbsVal > PhysicsConstants.tiltMaxBound) {
			if (xVal > 0) {
				tiltDirection = 1;
			} else {
				tiltDirection = -1;
			}
		}
		gameScene.tilt(tiltDirection);
	}

	@Override
	public void onDismissScreen(Ad ad) {
		// Logs which scene was current when the ad screen closed, or "null" when the engine or its
		// scene does not exist yet.
		logFlurryEvent("Ad Click", "scene", mEngine == null
				|| mEngine.getScene() == null ? "null"
				: mEngine.getScene().getClass().getName());
		FlurryAgent.onPageView();
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, ErrorCode errorCode) {

	}

	@Override
	public void onLeaveApplication(Ad ad) {
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	public void onReceiveAd(Ad ad) {
	}

	@Override
	public void onStart() {
		super.onStart();
		// Analytics leave uncaught exceptions to the crash handler set in onCreate. The session
		// opened here is closed in onStop.
		FlurryAgent.setCaptureUncaughtExceptions(false);
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		logFlurryEvent("Start", "referrer", UserSettings.getReferrer(this));
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	/**
	 * Logs the level index as the event's only parameter. For example, loading level 3 logs Load
	 * Level with level=3.
	 */
	static void logLevelEvent(final String eventId, final int level) {
		logFlurryEvent(eventId, "level", Integer.toString(level));
	}

	/**
	 * The analytics call takes its parameters as a map, so the single pair is wrapped in a new
	 * one.
	 */
	public static void logFlurryEvent(final String groupID,
			final String paramName, final String paramValue) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(paramName, paramValue);
		FlurryAgent.logEvent(groupID, params);
	}

}
