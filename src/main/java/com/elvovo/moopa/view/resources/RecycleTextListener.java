/*
 * Listens on a floating text's 3-second delay modifier and, when it finishes, returns that text to
 * the owner's textPool for reuse.
 */
package com.elvovo.moopa.view.resources;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.text.Text;
import org.andengine.util.modifier.IModifier;

final class RecycleTextListener implements IEntityModifierListener
{
	final GameResources owner;
	final Text text;
	RecycleTextListener(GameResources owner, Text text)
	{
		this.text=text;
		this.owner = owner;
	}
	
	@Override
	public final void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		// The stored text is also the item this modifier ran on.
		owner.textPool.recycleEntity(text);
	}

	@Override
	public final void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pItem) {
	}
}
