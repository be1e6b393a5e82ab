/*
 * Pool that creates items through the owning EntityPool's createEntity and hides and freezes
 * entities when they are recycled. EntityPool.obtainEntity undoes both when an entity is reused.
 */
package com.elvovo.scene;

import org.andengine.entity.Entity;
import org.andengine.util.adt.pool.GenericPool;

final class EntityPoolImpl extends GenericPool {
	final EntityPool owner;
	
	EntityPoolImpl(final EntityPool owner) {
		super();
		this.owner = owner;
	}
	@Override
	protected final Object onAllocatePoolItem() {
		return owner.createEntity();
	}

	@Override
	protected final void onHandleRecycleItem(final Object pPoolItem) {
		final Entity entity = (Entity)pPoolItem;
		// Recycled entities stay attached to their parent, just invisible and skipped by updates.
		entity.setIgnoreUpdate(true);
		entity.setVisible(false);
	}
}
