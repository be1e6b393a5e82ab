/*
 * Type 1 actor with a MovementBehavior added at construction, two animated sprites attached to its
 * shape, and an integer state that tryLaunch reads. A launch only happens from state 3; it pushes
 * the body and leaves the state at 2.
 */
package com.elvovo.moopa.presenter.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.elvovo.logging.DebugLog;
import com.elvovo.moopa.presenter.a.a.MovementBehavior;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;

public final class LauncherActor extends BaseActor {
	
	private final AnimatedSprite leftSprite;
	private final AnimatedSprite rightSprite;
	private int state = 0;
	
	public LauncherActor(Body body, RectangularShape shape, AnimatedSprite leftSprite, AnimatedSprite rightSprite) {
		super(1, body, shape);
		
		this.leftSprite = leftSprite;
		this.rightSprite = rightSprite;
		
		// Both sprites become children of the shape, so the (0, -7) positions below are relative
		// to it.
		getShape().attachChild(this.leftSprite);
		getShape().attachChild(this.rightSprite);
		
		this.leftSprite.setPosition(0, -7);
		this.rightSprite.setPosition(0, -7);
		
		addBehavior(new MovementBehavior(this));
	}

	public void setState(int state) {
		this.state = state;
		// Every state change is logged, including the passing value 1 inside tryLaunch.
		DebugLog.logDebug(Integer.toString(state));
	}
	
	public int getState() {
		return this.state;
	} 
	
	// Applies an upward force scaled by the body's mass, only while in state 3
	public boolean tryLaunch() {
		if(state == 3) {
			setState(1);
			
			final Vector2 force = 
					Vector2Pool.obtain(0, getBody().getMass() * -400f);
			getBody().applyForce(force, getBody().getWorldCenter(), true);
			// The pooled vector goes back after applyForce and must not be used after this.
			Vector2Pool.recycle(force);
			
			setState(2);

			return true;
		}
		
		return false;
	}
	
	public AnimatedSprite getLeftSprite() {
		return this.leftSprite;
	}
	
	public AnimatedSprite getRightSprite() {
		return this.rightSprite;
	}
}
