/*
 * Removes an explosion sprite from its parent; ExplosionListener queues it on the engine's update
 * thread once the animation has played through.
 */
package com.elvovo.moopa.view.resources;

import org.andengine.entity.sprite.AnimatedSprite;

final class DetachSpriteRunnable implements Runnable
{
	final ExplosionListener listener;
	final AnimatedSprite sprite;

	DetachSpriteRunnable(ExplosionListener listener, AnimatedSprite sprite)
	{
		this.listener= listener;
		this.sprite = sprite;
	}

	@Override
	public final void run() {
		sprite.detachSelf();
	}
}
