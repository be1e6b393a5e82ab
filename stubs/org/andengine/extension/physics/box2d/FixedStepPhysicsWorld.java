/* Stand-in for the AndEngine GLES2 Box2D extension: a PhysicsWorld that steps a fixed time at a
   time, whatever the frame time (at most 2 steps an update; time beyond that is dropped). */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {

	private static final int MAXIMUM_STEPS_PER_UPDATE = 2;

	private final float mStepLength;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		this.mStepLength = 1f / pStepsPerSecond;
	}

	@Override
	protected void step(final float pSeconds) {
		this.mSecondsElapsedAccumulator += pSeconds;
		for (int i = 0; i < MAXIMUM_STEPS_PER_UPDATE && this.mSecondsElapsedAccumulator >= this.mStepLength; i++) {
			super.step(this.mStepLength);
			this.mSecondsElapsedAccumulator -= this.mStepLength;
		}
		this.mSecondsElapsedAccumulator = Math.min(this.mSecondsElapsedAccumulator, this.mStepLength);
	}

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsedAccumulator = 0;
	}
}
