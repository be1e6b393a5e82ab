/* Stand-in for the AndEngine GLES2 Box2D extension: a gdx Box2D World at 32 pixels a metre that
   moves the registered shapes to their bodies after each step. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {

	static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	protected final World mWorld;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		this.mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.step(pSecondsElapsed);
		for (final PhysicsConnector connector : this.mPhysicsConnectorManager) {
			connector.update();
		}
	}

	protected void step(final float pSeconds) {
		this.mWorld.step(pSeconds, 8, 3);
	}

	/** Destroys every body and drops every connector. */
	@Override
	public void reset() {
		this.mPhysicsConnectorManager.clear();
		for (final Body body : this.getBodies()) {
			this.mWorld.destroyBody(body);
		}
	}

	public void setAutoClearForces(final boolean pAutoClearForces) {
		this.mWorld.setAutoClearForces(pAutoClearForces);
	}

	public void setContactListener(final ContactListener pContactListener) {
		this.mWorld.setContactListener(pContactListener);
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectorManager.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectorManager.remove(pPhysicsConnector);
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return this.mPhysicsConnectorManager;
	}

	public Body createBody(final BodyDef pBodyDef) {
		return this.mWorld.createBody(pBodyDef);
	}

	/** Also drops the body's connectors. A body that is no longer in the world is left alone. */
	public void destroyBody(final Body pBody) {
		this.mPhysicsConnectorManager.removeIf(connector -> connector.mBody == pBody);
		final Array<Body> bodies = new Array<Body>();
		this.mWorld.getBodies(bodies);
		if (bodies.contains(pBody, true)) {
			this.mWorld.destroyBody(pBody);
		}
	}

	/** A fresh copy of the bodies, to walk as an Iterator or in a for-each loop. */
	public Array.ArrayIterator<Body> getBodies() {
		final Array<Body> bodies = new Array<Body>();
		this.mWorld.getBodies(bodies);
		return new Array.ArrayIterator<Body>(bodies);
	}
}
