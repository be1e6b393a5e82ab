/*
 * Checks ContactHandler with two-body Box2D worlds, stepping each once and recording which
 * GameEventListener callback fires and how the contact is left. Each touch() call makes a fresh
 * world with the handler attached and places two typed bodies so that they overlap. After the step
 * it reads the first contact's enabled flag and the actor type of fixture A, then idles the main
 * looper for 50 ms before returning the event. The listener writes a short event string for the
 * tests to compare, and player keeps the last LauncherActor built so its state can be checked.
 */
package com.elvovo.moopa.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.elvovo.moopa.presenter.a.BaseActor;
import com.elvovo.moopa.presenter.a.LauncherActor;

import java.time.Duration;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactHandlerTest {
	private Engine engine;
	private LauncherActor player;
	private String event;
	private boolean enabled;
	private int typeOfA;

	/**
	 * Each callback overwrites event, so only the last event in a step is returned; a Body
	 * argument is reported by its actor type.
	 */
	private final GameEventListener listener = new GameEventListener() {
		public void onPlayerFell() { event = "fell"; }
		public void onEnemyHit() { event = "enemy hit"; }
		public void onWallHit(Body b) { event = "wall hit " + type(b); }
		public void onCoinHit(Body b) { event = "coin hit " + type(b); }
		public void onBombTaken(Body b) { event = "bomb taken " + type(b); }
	};

	private static int type(Body b) {
		return ((BaseActor) b.getUserData()).getType();
	}

	@Before
	public void startEngine() {
		engine = new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), new Camera(0, 0, 800, 480)));
		engine.start();
	}

	/* Players are dynamic circles, bombs, enemies and coins too (as EntityFactory makes them);
	 * tiles, walls and the kill floor are static boxes. The first body sits at 0,0. */
	private String touch(int typeA, int typeB, float bx, float by) {
		// Gravity of 20 points along +y. One step of 1/60 s with 8 velocity and 3 position
		// iterations is enough for the overlapping shapes to form a contact.
		final World world = new World(new Vector2(0, 20), false);
		world.setContactListener(new ContactHandler(engine, listener));
		body(world, typeA, 0, 0);
		body(world, typeB, bx, by);
		// Cleared before the step, so a pair that reports no event returns null.
		event = null;
		world.step(1 / 60f, 8, 3);
		// With only two bodies, the first contact is the only one; fixture A may belong to either
		// body, which the fixture-order checks rely on.
		final Contact contact = world.getContactList().first();
		enabled = contact.isEnabled();
		typeOfA = type(contact.getFixtureA().getBody());
		// Any callbacks the handler posted to the main looper run before event is returned.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		world.dispose();
		return event;
	}

	private void body(World world, int type, float x, float y) {
		// Types 0, 4 and 6 become static 1x1 boxes, and all other types dynamic circles of radius
		// 0.5. For example, touch(1, 2, 0.9, 0) puts two circle centres 0.9 apart, so the circles
		// overlap by 0.1.
		final boolean box = type == 0 || type == 4 || type == 6;
		final BodyDef def = new BodyDef();
		def.type = box ? BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody;
		def.position.set(x, y);
		final Body body = world.createBody(def);
		final Shape shape = box ? new PolygonShape() : new CircleShape();
		if (box) {
			((PolygonShape) shape).setAsBox(0.5f, 0.5f);
		} else {
			shape.setRadius(0.5f);
		}
		body.createFixture(shape, 1);
		shape.dispose();
		// Type 1 gets a LauncherActor, built from a 48x48 rectangle and two sprites, and is kept
		// in player for state checks; every other type gets a plain BaseActor.
		if (type == 1) {
			player = new LauncherActor(body, new Rectangle(0, 0, 48, 48, null), sprite(), sprite());
			body.setUserData(player);
		} else {
			body.setUserData(new BaseActor(type, body));
		}
	}

	private static AnimatedSprite sprite() {
		return new AnimatedSprite(0, 0, new TiledTextureRegion(null, 0, 0, 48, 48, 1, 1), null);
	}

	@Test
	public void eachPairReportsItsEvent() {
		// A player touching type 2 reports that body as a bomb and leaves the contact disabled.
		assertEquals("bomb taken 2", touch(1, 2, 0.9f, 0));
		assertEquals(false, enabled);
		assertEquals(1, typeOfA);
		// the other fixture order: the same body is reported
		assertEquals("bomb taken 2", touch(2, 1, 0.9f, 0));
		assertEquals(2, typeOfA);
		assertEquals("enemy hit", touch(1, 3, 0.9f, 0));
		assertEquals(false, enabled);
		assertEquals("wall hit 3", touch(4, 3, 0.9f, 0));
		assertEquals("coin hit 5", touch(1, 5, 0.9f, 0));
		// A player circle 0.95 above a box at 0,0 overlaps it by 1 - 0.95 = 0.05, reports fell,
		// and keeps the contact enabled.
		assertEquals("fell", touch(0, 1, 0, -0.95f));
		assertEquals(true, enabled);
	}

	@Test
	public void playerStandsOnlyWhenLandingOnATile() {
		// With gravity along +y, a player at y -0.95 rests on top of the tile and one at +0.95
		// sits under it. Only the top case sets state 3; touching the side at x 0.95 does not.
		touch(6, 1, 0, -0.95f);
		assertEquals(3, player.getState());
		// the player made first: Box2D still puts the tile first in the pair
		touch(1, 6, 0, 0.95f);
		assertEquals(6, typeOfA);
		assertEquals(3, player.getState());
		touch(6, 1, 0, 0.95f);
		assertNotEquals(3, player.getState());
		touch(6, 1, 0.95f, 0);
		assertNotEquals(3, player.getState());
	}
}
