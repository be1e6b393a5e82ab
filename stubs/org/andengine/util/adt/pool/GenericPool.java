/* Stand-in for the AndEngine GLES2 engine: a pool that hands back recycled items before allocating new ones. */
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
	private final ArrayList<T> mAvailableItems = new ArrayList<T>();

	protected abstract T onAllocatePoolItem();

	/** Called as an item goes back into the pool. */
	protected void onHandleRecycleItem(final T pItem) {
	}

	public synchronized T obtainPoolItem() {
		final int count = this.mAvailableItems.size();
		return count > 0 ? this.mAvailableItems.remove(count - 1) : this.onAllocatePoolItem();
	}

	public synchronized void recyclePoolItem(final T pItem) {
		this.onHandleRecycleItem(pItem);
		this.mAvailableItems.add(pItem);
	}
}
