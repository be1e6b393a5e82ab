/*
 * Watches an explosion animation started by GameResources.createExplosion and removes the sprite
 * once the animation has played through; the other three callbacks do nothing.
 */
package com.elvovo.moopa.view.resources;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class ExplosionListener implements IAnimationListener
{
	final GameResources owner;
	ExplosionListener(GameResources owner)
	{
		this.owner=owner;
	}

	@Override
	public final void onAnimationFinished(AnimatedSprite animatedSprite) {
		// The detach is queued on the update thread instead of being done inside this callback,
		// which fires while the engine is still updating the sprite.
		owner.engine.runOnUpdateThread(new DetachSpriteRunnable(this, animatedSprite));
	}


	@Override
	public final void onAnimationFrameChanged(AnimatedSprite animatedSprite,
			int oldFrameIndex, int newFrameIndex) {
	}


	@Override
	public final void onAnimationLoopFinished(AnimatedSprite animatedSprite,
			int remainingLoopCount, int initialLoopCount) {
	}


	@Override
	public final void onAnimationStarted(AnimatedSprite animatedSprite, int initialLoopCount) {
	}
}
