package com.elvovo.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.adt.pool.GenericPool;

public abstract class EntityPool {

	GenericPool pool;
	
	public EntityPool() {
		pool = new EntityPoolImpl(this);
	}
	
	protected abstract Entity createEntity();

	/**
	 * Moves the pooled entity under parent if it sits elsewhere, and makes it visible and updated
	 * again after recycling hid it and stopped its updates.
	 */
	public final synchronized Entity obtainEntity(final IEntity parent) {
		final Entity entity = (Entity) pool.obtainPoolItem();
		// Detach first so the entity is never attached to two parents.
		if (entity.getParent() != null && entity.getParent() != parent) {
			entity.detachSelf();
		}
		if (entity.getParent() != parent) {
			parent.attachChild(entity);
		}
		entity.setVisible(true);
		entity.setIgnoreUpdate(false);
		return entity;
	}

	public final synchronized void recycleEntity(final Entity entity) {
		pool.recyclePoolItem(entity);
	}

}
