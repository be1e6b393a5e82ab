/*
 * Each update turns the LauncherActor's dirX into a horizontal velocity, keeps the body's vertical
 * velocity, and shows one of the two sprites.
 */
package com.elvovo.moopa.presenter.a.a;

import com.badlogic.gdx.math.Vector2;
import com.elvovo.moopa.presenter.a.BaseActor;
import com.elvovo.moopa.presenter.a.LauncherActor;

public final class MovementBehavior extends BaseBehavior {
	
	public MovementBehavior(BaseActor actor){
		super(actor);
	}

	@Override
	public void update(float elapsedSeconds) {
		super.update(elapsedSeconds);
		
		// Only works on LauncherActor targets; any other actor fails at this cast.
		LauncherActor target = (LauncherActor) getTarget();
		
		final float inputSpeed = 3.5f * target.getDirX();
		final Vector2 movement = target.getBody().getLinearVelocity();
		
		// && binds tighter than ||, so this branch runs when input matches the current direction,
		// the body is still horizontally, or state is not 3; otherwise x velocity is zeroed.
		if ((inputSpeed != 0) && 
				((movement.x < 0) == (inputSpeed < 0))
				|| movement.x == 0
				|| target.getState() != 3) {
			
			// With no input the velocity is left unchanged.
			if (inputSpeed != 0) {
				// While moving vertically speed is 1.2 times higher, so -3.5 becomes -4.2.
				final float nextSpeed = movement.y != 0 ? inputSpeed * 1.2f : inputSpeed;
				target.getBody().setLinearVelocity(nextSpeed , movement.y);
			}
			
		} else {
			target.getBody().setLinearVelocity(0, movement.y);
		}
			
		if (target.getDirX() > 0) {
			target.getLeftSprite().setFlippedHorizontal(true);
			
		} else if (target.getDirX() < 0) {
			target.getLeftSprite().setFlippedHorizontal(false);
		}

		// Left sprite shows while dirX is nonzero, right sprite otherwise; exactly one is visible.
		target.getLeftSprite().setVisible(
				target.getDirX() != 0);

		target.getRightSprite().setVisible(
				!target.getLeftSprite().isVisible());
	}
}
