/*
 * End-to-end checks of the game: each test starts GameActivity through a shared Play driver, then
 * feeds it taps, tilts, keys, dialog answers and clock time as an input file would. Helpers read
 * the state back from several places: the engine's scene and its child scenes, and Text entities
 * found by a recursive walk. Private fields are reached by reflection, namely the level's player
 * and physics world and the music player's tracks. SharedPreferences files and the ad banner view
 * are read directly. A test must call play.start() before any helper that touches play.activity,
 * and preferences the game should load are written before that call. The @Before and @After
 * methods set back the static settings and debug flags that tests change.
 */
package com.elvovo.moopa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.View;

import com.badlogic.gdx.physics.box2d.Body;
import com.elvovo.moopa.presenter.DebugFlags;
import com.elvovo.moopa.presenter.MusicPlayer;
import com.elvovo.moopa.presenter.UserSettings;
import com.elvovo.moopa.presenter.a.BaseActor;
import com.elvovo.moopa.presenter.a.FlyingActor;
import com.elvovo.moopa.presenter.a.LauncherActor;
import com.elvovo.moopa.view.level.LevelScene;
import com.elvovo.moopa.view.level.LevelTile;
import com.google.ads.AdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.debug.box2d.PhysicsDebugDrawer;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** One test for each thing the game does, each driven as a user would through the start class. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameJobsTest {
	/**
	 * JUnit builds a new test instance for every test method, so each test gets its own driver and
	 * its own activity once it calls start().
	 */
	final Play play = new Play();

	/**
	 * UserSettings holds static fields that several tests switch off; they are set back on before
	 * each test so every test begins from the same settings.
	 */
	@Before
	public void reset() {
		UserSettings.soundEnabled = UserSettings.musicEnabled = UserSettings.vibrationEnabled = true;
	}

	/**
	 * debugFlagsShowTheirTools turns both flags on; clearing them after every test keeps later
	 * tests out of debug mode.
	 */
	@After
	public void clearFlags() {
		DebugFlags.debugEnabled = DebugFlags.cheatsEnabled = false;
	}

	/**
	 * Opens the application's private preferences file of that name, so a test can seed values
	 * before start() or check what the game saved.
	 */
	static SharedPreferences prefs(final String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Searches the object's class and then each superclass, since getDeclaredField only sees
	 * fields declared on one class; a name found nowhere fails the test with that name, and an
	 * access error is rethrown as an AssertionError.
	 */
	static Object get(final Object owner, final String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				final Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (final NoSuchFieldException e) {
				continue;
			} catch (final IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/**
	 * The engine's top scene; overlays such as the help or pause menu hang below it as its child
	 * scene and are not returned here.
	 */
	Scene scene() {
		return play.activity.getEngine().getScene();
	}

	String screen() {
		return play.screen();
	}

	/**
	 * Adds matching descendants depth-first but never walks into a nested Scene, so a caller
	 * handles child scenes on its own; a Scene that matches the type is still added itself.
	 */
	static void collect(final IEntity entity, final Class<?> type, final List<IEntity> found) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			final IEntity child = entity.getChildByIndex(i);
			if (type.isInstance(child)) {
				found.add(child);
			}
			if (!(child instanceof Scene)) {
				collect(child, type, found);
			}
		}
	}

	/** Taps the middle of the visible text that starts with the words, in the scene or its child. */
	void tapText(final String words) {
		// Walks from the top scene down the chain of child scenes, so text on the base scene is
		// found before text on an overlay; the first visible match is tapped at its centre in
		// scene coordinates, which tap then scales from 800x480 to the view.
		for (Scene scene = scene(); scene != null; scene = scene.getChildScene()) {
			final List<IEntity> texts = new ArrayList<>();
			collect(scene, Text.class, texts);
			for (final IEntity text : texts) {
				if (text.isVisible() && ((Text) text).getText().toString().startsWith(words)) {
					final float[] at = text.convertLocalToSceneCoordinates(((Text) text).getWidth() / 2, ((Text) text).getHeight() / 2);
					play.tap(at[0], at[1]);
					return;
				}
			}
		}
		// The message carries the whole screen dump, so a missing label can be compared with what
		// was actually shown.
		fail("no text " + words + " in\n" + screen());
	}

	/**
	 * Only valid while a level runs; on a menu scene the cast throws ClassCastException.
	 */
	LevelScene level() {
		return (LevelScene) scene();
	}

	LauncherActor player() {
		return (LauncherActor) get(level(), "player");
	}

	/**
	 * Picks bodies in the level's physics world whose user data is an actor of the given type,
	 * skipping bodies with no user data. Each call builds a new list, so two calls made at
	 * different times show which actors have left the world in between.
	 */
	List<BaseActor> actors(final int type) {
		final List<BaseActor> found = new ArrayList<>();
		for (final Body body : ((PhysicsWorld) get(level(), "physicsWorld")).getBodies()) {
			if (body.getUserData() != null && ((BaseActor) body.getUserData()).getType() == type) {
				found.add((BaseActor) body.getUserData());
			}
		}
		return found;
	}

	/**
	 * Reads one of the music player's private Music fields by its field name, such as introMusic
	 * or failMusic.
	 */
	static Music music(final String track) {
		return (Music) get(MusicPlayer.getInstance(), track);
	}

	/**
	 * Returns null when no AdView is in the window, which is what debugFlagsShowTheirTools expects
	 * with debug mode on.
	 */
	AdView banner() {
		return Play.find(play.activity.getWindow().getDecorView(), AdView.class);
	}

	/** From the main menu into a level (1-based, as its tile shows), past the help overlay. */
	void enterLevel(final int number) {
		tapText("Play");
		// Level tiles sit in a row at y 123, 136 apart from x 133: level 1 is tapped at 133, level
		// 3 at 133 + 2 * 136 = 405.
		play.tap(133 + 136 * (number - 1), 123);
		Play.idle(0.1f);
		// The help overlay opens as a child scene of the level, and a tap at 100,450 closes it.
		// The 2.5 s wait that follows is the one after which
		// aLevelShowsItsHudHelpAndMovesWithTiltAndTap finds the player in state 3.
		if (scene().hasChildScene()) {
			play.tap(100, 450);
		}
		Play.idle(2.5f);
	}

	@Test
	public void startShowsTheMainMenuWithIntroMusicAndBanner() {
		play.start();
		assertEquals("MainMenu", scene().getClass().getSimpleName());
		// The dump wraps every text in quotes, so each label must match a whole Text and not part
		// of a longer one.
		for (final String item : new String[] { "\"Bomb Flyer\"", "\"Play\"", "\"Options\"", "\"Quit\"" }) {
			assertTrue(screen(), screen().contains(item));
		}
		assertTrue(music("introMusic").isPlaying());
		// isShown together with a positive height checks that the banner is laid out, not only
		// present in the view tree.
		assertTrue(banner().isShown());
		assertTrue(banner().getHeight() > 0);
	}

	@Test
	public void levelSelectShowsLocksAndStarsAndIgnoresLockedTiles() {
		// The score of 900 on level index 0 is read into the first tile's stars. LastEnabledLevel
		// -1 still leaves that first tile unlocked, while the second stays locked and is drawn
		// with less red.
		prefs("GameDataSettings_2").edit().putInt("MaxScore_0", 900).putInt("LastEnabledLevel", -1).commit();
		play.start();
		tapText("Play");
		final List<IEntity> tiles = new ArrayList<>();
		collect(scene(), LevelTile.class, tiles);
		assertEquals(3, tiles.size());
		assertTrue(((LevelTile) tiles.get(0)).isUnlocked());
		assertFalse(((LevelTile) tiles.get(1)).isUnlocked());
		assertTrue(((LevelTile) tiles.get(1)).getRed() < ((LevelTile) tiles.get(0)).getRed());
		final List<IEntity> stars = new ArrayList<>();
		collect(tiles.get(0), AnimatedSprite.class, stars);
		assertEquals(3, stars.size());
		assertEquals(0, ((AnimatedSprite) stars.get(0)).getCurrentTileIndex());
		assertEquals(1, ((AnimatedSprite) stars.get(1)).getCurrentTileIndex());
		// The tap on the locked second tile (133 + 136) is ignored: the scene stays on level
		// select and failMusic plays.
		play.tap(133 + 136, 123);
		assertEquals("LevelSelectScene", scene().getClass().getSimpleName());
		assertTrue(music("failMusic").isPlaying());
		play.act("key back");
		assertEquals("MainMenu", scene().getClass().getSimpleName());
	}

	@Test
	public void aLevelShowsItsHudHelpAndMovesWithTiltAndTap() {
		play.start();
		tapText("Play");
		play.tap(133, 123);
		Play.idle(0.1f);
		// The help overlay is up 0.1 s after the tile tap as a child scene, while the level's HUD
		// texts beneath it already show in the dump.
		assertEquals("HelpMenu", scene().getChildScene().getClass().getSimpleName());
		for (final String hud : new String[] { "\"Level 1\"", "\"Lives 3\"", "\"Score /   0\"", "\"Best /   0\"" }) {
			assertTrue(screen(), screen().contains(hud));
		}
		play.tap(100, 450);
		assertFalse(scene().hasChildScene());
		Play.idle(2.5f);
		assertEquals(3, player().getState());
		final float x = player().getShape().getX();
		// tilt 3 sends an accelerometer x of 3, and within 0.3 s the player must be more than 20
		// units to the right. tilt 0 then ends the push before the tap, which must lift the player
		// to a y more than 30 units smaller.
		play.act("tilt 3");
		Play.idle(0.3f);
		assertTrue(player().getShape().getX() > x + 20);
		play.act("tilt 0");
		Play.idle(0.5f);
		final float y = player().getShape().getY();
		play.tap(700, 400);
		Play.idle(0.3f);
		assertTrue(player().getShape().getY() < y - 30);
	}

	@Test
	public void bombsScoreInOrderAndTheLastEndsTheLevelAndSavesProgress() {
		play.start();
		enterLevel(1);
		// Holding the tilt carries the player right through the level's bombs. After 1 s the HUD
		// shows 300 along with a 300 label, and 3 s later the level is over with a score of 900.
		play.act("tilt 3");
		Play.idle(1f);
		assertTrue(screen(), screen().contains("\"Score /   300\""));
		assertTrue(screen(), screen().contains("\"300\""));
		Play.idle(3f);
		assertEquals("LevelCompletedMenu", scene().getClass().getSimpleName());
		assertTrue(screen(), screen().contains("\"Score 900    Best 900\""));
		// Finishing level index 0 stores 0, which afterALevelContinueRestartAndMain sees as the
		// second tile being unlocked; MaxScore_0 keeps the 900.
		assertEquals(0, prefs("GameDataSettings_2").getInt("LastEnabledLevel", -1));
		assertEquals(900, prefs("GameDataSettings_2").getInt("MaxScore_0", 0));
	}

	@Test
	public void fallingCostsALifeAndTheLastLifeEndsTheGame() {
		play.start();
		enterLevel(1);
		final float startX = player().getShape().getX();
		// A left tilt takes the player off the edge. After 3.5 s one life is gone, the player is
		// back within 1 unit of its starting x, and a 20 ms vibration was requested.
		play.act("tilt -3");
		Play.idle(3.5f);
		assertTrue(screen(), screen().contains("\"Lives 2\""));
		assertEquals(startX, player().getShape().getX(), 1);
		assertEquals(20, shadowOf((Vibrator) play.activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// Two more falls, each after a 2 s pause, use up the last two of the three lives.
		for (int life = 0; life < 2; life++) {
			Play.idle(2f);
			play.act("tilt -3");
			Play.idle(3.5f);
		}
		assertEquals("GameOverMenu", scene().getClass().getSimpleName());
		// The key must exist and hold -1, so game over writes a reset value rather than leaving
		// the key absent.
		assertTrue(prefs("GameDataSettings_2").contains("LastEnabledLevel"));
		assertEquals(-1, prefs("GameDataSettings_2").getInt("LastEnabledLevel", 0));
	}

	@Test
	public void flamesAndEnemiesKill() {
		// LastEnabledLevel 1 unlocks the second and third tiles.
		prefs("GameDataSettings_2").edit().putInt("LastEnabledLevel", 1).commit();
		play.start();
		enterLevel(2);
		play.act("tilt 3");
		Play.idle(5f);
		assertTrue(screen(), screen().contains("\"Lives 2\""));
		// Back in a level asks for confirmation, and yes returns to the main menu, where
		// enterLevel can start again.
		play.act("key back");
		play.act("dialog yes");
		enterLevel(3);
		play.act("tilt 3");
		Play.idle(6.5f);
		assertTrue(screen(), screen().contains("\"Lives 2\""));
	}

	@Test
	public void enemiesPatrolAndSpitCoinsThatVanish() {
		prefs("GameDataSettings_2").edit().putInt("LastEnabledLevel", 1).commit();
		play.start();
		enterLevel(3);
		// The enemy found left of x 450 is the one watched; if more than one matches, the last in
		// body order is kept.
		FlyingActor walker = null;
		for (final BaseActor enemy : actors(3)) {
			if (enemy.getShape().getX() < 450) {
				walker = (FlyingActor) enemy;
			}
		}
		float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
		List<BaseActor> firstCoins = null;
		// Forty steps of 0.25 s sample 10 s of play. Each step records the enemy's x range and,
		// the first time any appear, the type 5 actors.
		for (int step = 0; step < 40; step++) {
			Play.idle(0.25f);
			min = Math.min(min, walker.getShape().getX());
			max = Math.max(max, walker.getShape().getX());
			if (firstCoins == null && !actors(5).isEmpty()) {
				firstCoins = actors(5);
			}
		}
		// A span above 48 units shows that the enemy moved. Ending more than 5 units short of its
		// maximum x shows that it turned back.
		assertTrue("patrol from " + min + " to " + max, max - min > 48);
		assertTrue(walker.getShape().getX() < max - 5);
		assertNotNull(firstCoins);
		// At least one of the first coins must be gone from the world's bodies by the end of the
		// 10 s.
		assertFalse(actors(5).containsAll(firstCoins));
	}

	@Test
	public void afterALevelContinueRestartAndMain() {
		play.start();
		enterLevel(1);
		play.act("tilt 3");
		// 4 s of right tilt completes level 1, and Continue on the completed menu leads to level
		// select with the second tile now open.
		Play.idle(4f);
		tapText("Continue");
		assertEquals("LevelSelectScene", scene().getClass().getSimpleName());
		final List<IEntity> tiles = new ArrayList<>();
		collect(scene(), LevelTile.class, tiles);
		assertTrue(((LevelTile) tiles.get(1)).isUnlocked());
		play.tap(133, 123);
		Play.idle(2.5f);
		play.act("tilt 3");
		Play.idle(4f);
		// Restart reloads level 1 with its score back at 0, and a later Main returns to the main
		// menu.
		tapText("Restart");
		Play.idle(0.1f);
		assertTrue(screen(), scene() instanceof LevelScene && screen().contains("\"Level 1\""));
		assertTrue(screen(), screen().contains("\"Score /   0\""));
		play.act("tilt 3");
		Play.idle(6.5f);
		tapText("Main");
		assertEquals("MainMenu", scene().getClass().getSimpleName());
		tapText("Play");
		play.tap(133 + 136, 123);
		// The second tile leads straight into level 2, shown by its HUD label in the dump.
		assertTrue(screen(), screen().contains("\"Level 2\""));
	}

	@Test
	public void theMenuKeyPausesUnderAnOverlay() {
		play.start();
		enterLevel(1);
		// The menu key opens the pause overlay as a child scene. While it shows, a 1 s tilt must
		// leave the player within 0.01 of its x.
		play.act("key menu");
		assertEquals("PauseMenu", scene().getChildScene().getClass().getSimpleName());
		for (final String item : new String[] { "\"Resume\"", "\"Restart\"", "\"Options\"", "\"Main menu\"" }) {
			assertTrue(screen(), screen().contains(item));
		}
		final float x = player().getShape().getX();
		play.act("tilt 3");
		Play.idle(1f);
		assertEquals(x, player().getShape().getX(), 0.01);
		// A second menu press closes the overlay, and the tilt still held moves the player more
		// than 20 units within 0.5 s.
		play.act("key menu");
		assertFalse(scene().hasChildScene());
		Play.idle(0.5f);
		assertTrue(player().getShape().getX() > x + 20);
		// The back key and the Resume item are the two other ways out of the pause overlay.
		play.act("key menu");
		play.act("key back");
		assertFalse(scene().hasChildScene());
		play.act("key menu");
		tapText("Resume");
		assertFalse(scene().hasChildScene());
	}

	@Test
	public void optionsToggleFollowAreSavedAndLoadedAndBackReturns() {
		play.start();
		tapText("Options");
		assertEquals("OptionsScene", scene().getClass().getSimpleName());
		// Each tap flips one setting and its label, and the new value is stored at once, as
		// PlaySound being false shows.
		tapText("Sound: on");
		tapText("Music: on");
		tapText("Vibration: on");
		assertTrue(screen(), screen().contains("\"Sound: off\"") && screen().contains("\"Music: off\"")
				&& screen().contains("\"Vibration: off\""));
		assertFalse(prefs("UserSettings").getBoolean("PlaySound", true));
		play.act("key back");
		assertEquals("MainMenu", scene().getClass().getSimpleName());
		// The statics are forced back on before the restart, so the assertion after it passes only
		// if the saved values are loaded again on start.
		UserSettings.soundEnabled = UserSettings.musicEnabled = UserSettings.vibrationEnabled = true;
		play.act("restart");
		assertFalse(UserSettings.soundEnabled || UserSettings.musicEnabled || UserSettings.vibrationEnabled);
		enterLevel(1);
		// Options opened from the pause overlay must return to the running level on back, not to
		// the main menu.
		play.act("key menu");
		tapText("Options");
		play.act("key back");
		assertTrue(scene() instanceof LevelScene);
	}

	@Test
	public void theBackKeyAsksInALevelAndFinishesOnTheMainMenu() {
		play.start();
		enterLevel(1);
		play.act("key back");
		// Back inside a level opens a confirmation dialog instead of leaving. Answering no keeps
		// the level running, as the following tilt still moves the player.
		assertTrue(screen(), screen().contains("dialog \"Go back to the main menu?\""));
		play.act("dialog no");
		final float x = player().getShape().getX();
		play.act("tilt 3");
		Play.idle(0.5f);
		assertTrue(player().getShape().getX() > x + 20);
		play.act("key back");
		play.act("dialog yes");
		assertEquals("MainMenu", scene().getClass().getSimpleName());
		// On the main menu, back finishes the activity without asking.
		play.act("key back");
		assertTrue(play.activity.isFinishing());
	}

	@Test
	public void quitAsksToRateUntilAnsweredThenFinishes() {
		play.start();
		tapText("Quit");
		// Later and the back key each finish the activity but leave the dialog to appear on the
		// next quit. Rate opens the store page and finishes, and after it the dialog no longer
		// appears.
		assertTrue(screen(), screen().contains("[Rate] [No, thanks] [Later]"));
		play.act("dialog later");
		assertTrue(play.activity.isFinishing());
		play.act("restart");
		tapText("Quit");
		Play.openDialog().onBackPressed();
		Play.idle(0.05f);
		assertTrue(play.activity.isFinishing());
		play.act("restart");
		tapText("Quit");
		play.act("dialog yes");
		assertEquals("market://details?id=com.elvovo.moopa",
				shadowOf(play.activity).getNextStartedActivity().getData().toString());
		assertTrue(play.activity.isFinishing());
		play.act("restart");
		tapText("Quit");
		assertNull(Play.openDialog());
		assertTrue(play.activity.isFinishing());
		// with no store app on the phone, Rate still answers and quits
		prefs("RateMe").edit().clear().commit();
		// With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
		// activity can handle. Clearing RateMe first brings the dialog back.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		play.act("restart");
		tapText("Quit");
		play.act("dialog yes");
		assertTrue(play.activity.isFinishing());
		// NotShow is stored as true even though the store page could not be opened.
		assertTrue(prefs("RateMe").getBoolean("NotShow", false));
	}

	@Test
	public void tipsRepeatUntilTiltedAndTapped() {
		play.start();
		enterLevel(1);
		// 3 s into the level, the first tip names both controls. Once a tilt has been seen, the
		// tip 5 s later names only the tap.
		Play.idle(3f);
		assertEquals("Tilt the phone to move\nTap to fly", ShadowToast.getTextOfLatestToast());
		play.act("tilt 1");
		play.act("tilt 0");
		Play.idle(5f);
		assertEquals("Tap to fly", ShadowToast.getTextOfLatestToast());
		play.tap(700, 400);
		// After a tap too, no new toast appears during the next 10 s.
		final int shown = ShadowToast.shownToastCount();
		Play.idle(10f);
		assertEquals(shown, ShadowToast.shownToastCount());
	}

	@Test
	public void theInstallReferrerIsStoredAndReportedAtTheNextStart() {
		play.start();
		// The referrer value is stored under UserSettings/referrer and is logged under the
		// FlurryAgent tag at the next start.
		play.act("referrer utm_source=test");
		assertEquals("utm_source=test", prefs("UserSettings").getString("referrer", null));
		ShadowLog.clear();
		play.act("restart");
		assertTrue(logged("FlurryAgent", "Start {referrer=utm_source=test}"));
	}

	/**
	 * Returns true when any entry under the tag contains the words. ShadowLog keeps entries until
	 * it is cleared, so tests clear it just before the step they check.
	 */
	static boolean logged(final String tag, final String words) {
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(words)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void soundMusicAndVibrationFollowTheSettings() {
		play.start();
		tapText("Options");
		tapText("Music: on");
		// Turning music off stops the intro track at once.
		assertFalse(music("introMusic").isPlaying());
		tapText("Sound: on");
		tapText("Vibration: on");
		play.act("key back");
		// The test pauses failMusic itself, so its state after the fall shows that the game, with
		// music off, did not start it; the vibrator must also stay at 0 ms.
		music("failMusic").pause();
		enterLevel(1);
		play.act("tilt -3");
		Play.idle(1.5f);
		assertFalse(music("failMusic").isPlaying());
		assertEquals(0, shadowOf((Vibrator) play.activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void theBannerShowsOnMenusAndOverlaysAndHidesDuringPlay() {
		play.start();
		// The banner is visible on the main menu and on the pause overlay, and invisible while a
		// level plays.
		assertEquals(View.VISIBLE, banner().getVisibility());
		enterLevel(1);
		assertEquals(View.INVISIBLE, banner().getVisibility());
		play.act("key menu");
		assertEquals(View.VISIBLE, banner().getVisibility());
		play.act("key menu");
		assertEquals(View.INVISIBLE, banner().getVisibility());
	}

	@Test
	public void analyticsAndCrashReportsGoToTheirStandIns() {
		// The log is cleared before start, so the setup and Start entries come from this start;
		// Load Level reports the 0-based level index.
		ShadowLog.clear();
		play.start();
		assertTrue(logged("BugSenseHandler", "setup"));
		assertTrue(logged("FlurryAgent", "Start {referrer=empty}"));
		enterLevel(1);
		assertTrue(logged("FlurryAgent", "Load Level {level=0}"));
	}

	@Test
	public void debugFlagsShowTheirTools() {
		// Both flags are set before start, so the game comes up in debug mode: no banner, a Clear
		// settings option, and level 3 playable with no progress saved.
		DebugFlags.debugEnabled = DebugFlags.cheatsEnabled = true;
		prefs("GameDataSettings_2").edit().putInt("MaxScore_0", 300).commit();
		play.start();
		assertNull(banner());
		tapText("Options");
		tapText("Clear settings");
		assertFalse(prefs("GameDataSettings_2").contains("MaxScore_0"));
		play.act("key back");
		enterLevel(3);
		assertTrue(screen(), screen().contains("\"Level 3\""));
		Play.idle(1f);
		// An FPS text shows after 1 s; (?s) lets .* cross the newlines of the dump.
		assertTrue(screen(), screen().matches("(?s).*\"FPS: \\d+\".*"));
		final List<IEntity> drawers = new ArrayList<>();
		collect(scene(), PhysicsDebugDrawer.class, drawers);
		assertTrue(drawers.get(0).getChildCount() > 10);
		boolean awakeShown = false;
		for (int i = 0; i < drawers.get(0).getChildCount(); i++) {
			awakeShown |= ((Entity) drawers.get(0).getChildByIndex(i)).getRed() == 255;
		}
		assertTrue("an awake body is drawn red", awakeShown);
		// In this mode the pause overlay has a Finish item that jumps straight to the completed
		// menu.
		play.act("key menu");
		tapText("Finish");
		assertEquals("LevelCompletedMenu", scene().getClass().getSimpleName());
	}
}
