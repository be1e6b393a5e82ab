/*
 * Runs a taken-bomb sprite's short life from a one-second delay modifier: the animation starts
 * when the delay begins, and the sprite is detached on the update thread when it ends.
 */
package com.elvovo.moopa.view.resources;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.modifier.IModifier;

final class TakenBombListener implements IEntityModifierListener
{
	final GameResources owner;
	final AnimatedSprite sprite;

	TakenBombListener(GameResources owner, AnimatedSprite sprite)
	{
		this.owner = owner;
		this.sprite = sprite;
	}

	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pItem)
	{
		owner.engine.runOnUpdateThread(new DetachTakenBombRunnable(this));		
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		// 200 ms per frame, looping until the detach.
		sprite.animate(200);
	}
}
