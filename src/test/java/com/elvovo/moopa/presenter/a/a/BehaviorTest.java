/*
 * Drives actor behaviors against a real Box2D world with gravity (0, 20). Each test builds a
 * dynamic circle body and sprites with no texture, wraps them in a LauncherActor or FlyingActor,
 * and runs updateBehaviors for one 1/30 s tick. It then checks the body's velocity, the facing
 * direction, and which sprite is shown or flipped. The world is a field so that body() can create
 * every body in it.
 */
package com.elvovo.moopa.presenter.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;
import com.elvovo.moopa.presenter.a.FlyingActor;
import com.elvovo.moopa.presenter.a.LauncherActor;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BehaviorTest {
	private final World world = new World(new Vector2(0, 20), false);

	private Body body() {
		final BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.DynamicBody;
		final Body body = world.createBody(def);
		final CircleShape shape = new CircleShape();
		shape.setRadius(0.5f);
		body.createFixture(shape, 1);
		// Box2D copies the shape into the fixture, so the native shape can be freed once the
		// fixture exists.
		shape.dispose();
		return body;
	}

	private static AnimatedSprite sprite() {
		return new AnimatedSprite(0, 0, new TiledTextureRegion(null, 0, 0, 48, 48, 1, 1), null);
	}

	/**
	 * Sets state, velocity and facing, runs one behavior tick without stepping the world, and
	 * returns the x velocity the behaviors left on the body.
	 */
	private float move(LauncherActor actor, int state, float vx, float vy, int dirX) {
		actor.setState(state);
		actor.getBody().setLinearVelocity(vx, vy);
		actor.setDirX(dirX);
		actor.updateBehaviors(1 / 30f);
		return actor.getBody().getLinearVelocity().x;
	}

	@Test
	public void movementSetsSpeedAndSprites() {
		final LauncherActor actor = new LauncherActor(body(), new Rectangle(0, 0, 48, 45, null), sprite(), sprite());
		// In state 3, facing right from rest gives 3.5, and the same with a y velocity of 2 gives
		// 4.2. Facing left while already moving at 3.5 gives 0, and direction 0 swaps which sprite
		// is visible.
		assertEquals(3.5f, move(actor, 3, 0, 0, 1), 1e-4f);
		assertTrue(actor.getLeftSprite().isVisible());
		assertTrue(actor.getLeftSprite().isFlippedHorizontal());
		assertFalse(actor.getRightSprite().isVisible());
		assertEquals(4.2f, move(actor, 3, 0, 2, 1), 1e-4f);
		assertEquals(0f, move(actor, 3, 3.5f, 0, -1), 0f);
		assertFalse(actor.getLeftSprite().isFlippedHorizontal());
		move(actor, 3, 0, 0, 0);
		assertFalse(actor.getLeftSprite().isVisible());
		assertTrue(actor.getRightSprite().isVisible());
	}

	@Test
	public void steeringHeadsToTheWaypointAndTurnsBack() {
		final AnimatedSprite shape = sprite();
		final FlyingActor actor = new FlyingActor(body(), shape);
		actor.addBehavior(new SteeringBehavior(actor, 1, new Vector2(0, 100), new Vector2(200, 100)));
		shape.setPosition(50, 52);
		actor.updateBehaviors(1 / 30f);
		world.step(1 / 30f, 8, 3);
		assertEquals(1, actor.getDirX());
		assertTrue(shape.isFlippedHorizontal());
		final float vx = actor.getBody().getLinearVelocity().x;
		assertTrue(vx > 0);

		// Near the second waypoint, the first tick only clears the direction to 0. The next tick
		// turns it to -1, unflips the sprite and leaves a smaller x velocity than on the way out.
		shape.setPosition(195, 55);
		actor.updateBehaviors(1 / 30f);
		assertEquals(0, actor.getDirX());
		actor.updateBehaviors(1 / 30f);
		world.step(1 / 30f, 8, 3);
		assertEquals(-1, actor.getDirX());
		assertFalse(shape.isFlippedHorizontal());
		assertTrue(actor.getBody().getLinearVelocity().x < vx);
	}
}
