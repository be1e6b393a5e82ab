/*
 * Moves an actor between two waypoints by applying a force each update. Each update derives dirX
 * and dirY from the waypoints and zeros an axis once the shape is within 10 units of waypointB.
 * When both are zero, it swaps the waypoints so the actor heads back.
 */
package com.elvovo.moopa.presenter.a.a;

import com.badlogic.gdx.math.Vector2;
import com.elvovo.moopa.presenter.a.BaseActor;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class SteeringBehavior extends BaseBehavior
{
	private final float speed;
	private Vector2 waypointA;
	private Vector2 waypointB;
	
	public SteeringBehavior(BaseActor actor, float speed, Vector2 waypointA, Vector2 waypointB){
		super(actor);
		
		this.speed = speed;
		this.waypointA = waypointA;
		this.waypointB = waypointB;
	}

	@Override
	public void update(float elapsedSeconds){
		super.update(elapsedSeconds);

		// if we're at a waypoint
		BaseActor target = this.getTarget();
		final Vector2 position = 
				Vector2Pool.obtain(0, 0);		
		position.set(
				target.getShape().getX(), 
				target.getShape().getY());
		
		// Direction depends on the waypoints, not on the current position; the y test subtracts 48
		// from waypointA.y while the arrival test adds 48 to the shape's y.
		target.setDirX(waypointB.x < waypointA.x ? -1 : 1);
		target.setDirY(
				waypointB.y < waypointA.y - 48 ? -1 : 1);

		if(Math.abs(position.x - waypointB.x) < 10) {
			target.setDirX(0);
		}
		
		if(Math.abs(position.y + 48 - waypointB.y) < 10) {
			target.setDirY(0);
		}
		
		if(target.getDirX() == 0 
		&& target.getDirY() == 0) {
			// swap targets
			final Vector2 temp = waypointB;
		    waypointB = waypointA;
			waypointA = temp;
			
			// position is recycled in both branches.
			Vector2Pool.recycle(position);
			
		} else {
			// push the body towards the current waypoint
			if (Math.abs(waypointA.x - waypointB.x) < 10) {
				target.setDirX(0);
			}
			
			if (!(Math.abs(waypointA.x - waypointB.x) < 10)) {
				((AnimatedSprite) target.getShape()).setFlippedHorizontal(target.getDirX() >= 0);
			}
		
			// With speed 2, elapsed 1/30 s and dirX 1, forceX is 10*1*2*(1/30)*30 = 20.
			float forceX = 10f * target.getDirX() * speed * elapsedSeconds * 30;
			float forceY;
			// A dirY of 1 is scaled by -0.1: with speed 2 and elapsed 1/30 s it gives -10, while
			// dirY -1 gives -100.
			if (target.getDirY() == 1) {
				forceY = 50f * target.getDirY() * speed * -0.1f * elapsedSeconds * 30;
			} else {
				forceY = 50f * target.getDirY() * speed * elapsedSeconds * 30;
			}
			
			// The pooled position vector is reused to carry the force.
			position.set(
					forceX,
					forceY);

			target.getBody().applyForce(position,  target.getBody().getWorldCenter(), true);
			
			Vector2Pool.recycle(position);
		}
	}
}
