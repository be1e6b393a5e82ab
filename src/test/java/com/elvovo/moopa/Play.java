/*
 * Runs GameActivity under Robolectric as a device would, and turns one-line text commands into
 * input. Commands cover taps on the render view, accelerometer readings, the menu and back keys,
 * dialog buttons, install-referrer broadcasts, clock advances and full restarts. start() must run
 * before act, tap or screen, because each of them reads the activity that start creates. act
 * dispatches on the first word and returns false for a line it cannot read. Time moves only when
 * idle advances the main looper, so each input is followed by a short idle that lets the game
 * react. screen() renders what a user would see as text, and GameJobsTest checks against the same
 * output.
 */
package com.elvovo.moopa;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvovo.moopa.view.activity.GameActivity;
import com.google.ads.AdView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Locale;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs GameActivity in Robolectric as a phone would, plays the input file given by
 * -Dplay (one action a line) through the render view, accelerometer, keys, dialogs and clock, and
 * prints what shows after each line. Tests drive the game through it the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {
	/**
	 * Both fields are replaced on every start(); restart tears down the old controller first.
	 */
	ActivityController<GameActivity> controller;
	GameActivity activity;

	/**
	 * Needs -Dplay to name a file. Blank lines and lines starting with # are skipped, and every
	 * other line is echoed before the screen it produces.
	 */
	@Test
	public void play() throws Exception {
		start();
		System.out.println(screen());
		for (final String line : Files.readAllLines(Paths.get(System.getProperty("play")))) {
			if (!line.isBlank() && !line.startsWith("#")) {
				System.out.println("> " + line);
				System.out.println(act(line) ? screen() : "cannot read this line: " + line);
			}
		}
	}

	/** Builds, creates, starts, resumes and shows the activity, with an accelerometer on the phone. */
	void start() {
		// The accelerometer is added after create and before the rest of the lifecycle runs, and
		// only when none exists.
		controller = Robolectric.buildActivity(GameActivity.class).create();
		activity = controller.get();
		final SensorManager sensors = (SensorManager) activity.getSystemService(SensorManager.class);
		if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
			shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		}
		// postCreate(null) passes no saved state, and the closing 0.1 s idle lets posted start-up
		// work run.
		controller.start().postCreate(null).resume().visible();
		idle(0.1f);
	}

	/** Carries out one input line; false when it cannot be read. */
	boolean act(final String line) {
		// Splits the line into the command word and the rest; a one-word line gets an empty
		// argument, which the number parsers then reject, so "wait" alone is unreadable.
		final String[] word = line.trim().split("\\s+", 2);
		final String arg = word.length > 1 ? word[1] : "";
		try {
			switch (word[0]) {
			case "tap":
				final String[] xy = arg.split("\\s+");
				tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				return true;
			case "tilt":
				final SensorManager sensors = (SensorManager) activity.getSystemService(SensorManager.class);
				// The reading puts the tilt on the x axis with 9.8 on z, so tilt 3 sends 3, 0,
				// 9.8.
				shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
						.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
						.setValues(new float[] { Float.parseFloat(arg), 0, 9.8f }).setTimestamp(SystemClock.elapsedRealtimeNanos())
						.build());
				idle(0.05f);
				return true;
			case "key":
				// Only menu and back are known names, and any other name makes the line
				// unreadable. Both the down and the up event are sent, one after the other.
				final int code = arg.equals("menu") ? KeyEvent.KEYCODE_MENU : arg.equals("back") ? KeyEvent.KEYCODE_BACK : -1;
				if (code < 0) {
					return false;
				}
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
				idle(0.05f);
				return true;
			case "dialog":
				final AlertDialog dialog = openDialog();
				// yes picks the positive button and later the negative one. no picks the neutral
				// button when the dialog shows it and the negative one otherwise, so it fits both
				// the three-button quit dialog and two-button confirmations.
				final int button = arg.equals("yes") ? DialogInterface.BUTTON_POSITIVE : arg.equals("later")
						? DialogInterface.BUTTON_NEGATIVE : arg.equals("no") ? noButton(dialog) : 0;
				if (dialog == null || button == 0) {
					return false;
				}
				dialog.getButton(button).performClick();
				idle(0.05f);
				return true;
			case "wait":
				idle(Float.parseFloat(arg));
				return true;
			case "referrer":
				RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
						.setPackage(activity.getPackageName()).putExtra("referrer", arg));
				idle(0.05f);
				return true;
			case "restart":
				// The activity is fully torn down before start() builds a new one, so only
				// preferences and static fields carry over.
				controller.pause().stop().destroy();
				start();
				return true;
			default:
				return false;
			}
		} catch (final NumberFormatException | ArrayIndexOutOfBoundsException e) {
			return false;
		}
	}

	/** A finger goes down and up at a point of the 800x480 screen. */
	void tap(final float x, final float y) {
		// Scales from the 800x480 layout to the view's real size, so in a view 800x480 pixels a
		// tap at 400,240 stays at 400,240. The up event follows the down event 50 ms later in
		// event time.
		final View view = find(activity.getWindow().getDecorView(), RenderSurfaceView.class);
		final float viewX = x * view.getWidth() / 800;
		final float viewY = y * view.getHeight() / 480;
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, viewX, viewY, 0));
		idle(0.05f);
	}

	/**
	 * Advances the main looper's clock by the given time and runs every task due in that span; any
	 * part below a millisecond is dropped.
	 */
	static void idle(final float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/**
	 * The latest alert dialog counts only while it is still showing, so a dismissed one gives
	 * null.
	 */
	static AlertDialog openDialog() {
		final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private static int noButton(final AlertDialog dialog) {
		return dialog != null && dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility() == View.VISIBLE
				? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_NEGATIVE;
	}

	/**
	 * Depth-first search of the view tree that returns the first match in child order, or null if
	 * there is none.
	 */
	@SuppressWarnings("unchecked")
	static <T extends View> T find(final View view, final Class<T> type) {
		if (type.isInstance(view)) {
			return (T) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				final T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** What shows: the scene and its child scene with their texts, the toast, the dialog, the banner. */
	String screen() {
		// A finished activity ends the dump here, before the engine is read.
		if (activity.isFinishing()) {
			return "  the activity has finished";
		}
		final StringBuilder out = new StringBuilder();
		for (Scene scene = activity.getEngine().getScene(); scene != null; scene = scene.getChildScene()) {
			out.append("  scene ").append(scene.getClass().getSimpleName()).append('\n');
			texts(scene, out);
		}
		final AlertDialog dialog = openDialog();
		if (dialog != null) {
			out.append("  dialog \"").append(((TextView) dialog.findViewById(android.R.id.message)).getText()).append("\" buttons:");
			for (final int button : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE }) {
				if (dialog.getButton(button).getVisibility() == View.VISIBLE) {
					out.append(" [").append(dialog.getButton(button).getText()).append(']');
				}
			}
			out.append('\n');
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			out.append("  toast \"").append(ShadowToast.getTextOfLatestToast().replace('\n', ' ')).append("\"\n");
		}
		final AdView banner = find(activity.getWindow().getDecorView(), AdView.class);
		// A missing banner is reported as hidden, the same as an invisible one.
		out.append("  ad banner ").append(banner != null && banner.getVisibility() == View.VISIBLE ? "shown" : "hidden");
		return out.toString();
	}

	/**
	 * Skips invisible entities together with everything under them, and skips nested scenes, which
	 * screen lists on their own. Newlines inside a text become " / ", and each position is the
	 * text's local origin in scene coordinates, rounded.
	 */
	private static void texts(final IEntity entity, final StringBuilder out) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			final IEntity child = entity.getChildByIndex(i);
			if (!child.isVisible() || child instanceof Scene) {
				continue;
			}
			if (child instanceof Text) {
				final float[] at = child.convertLocalToSceneCoordinates(0, 0);
				out.append(String.format(Locale.ROOT, "    \"%s\" at %d,%d\n", ((Text) child).getText().toString().replace("\n", " / "),
						Math.round(at[0]), Math.round(at[1])));
			}
			texts(child, out);
		}
	}
}
