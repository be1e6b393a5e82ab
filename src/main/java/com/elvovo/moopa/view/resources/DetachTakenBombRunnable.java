/*
 * Removes the taken-bomb sprite held by its TakenBombListener; it runs on the update thread after
 * the one-second delay ends.
 */
package com.elvovo.moopa.view.resources;

final class DetachTakenBombRunnable implements Runnable
{
	final TakenBombListener listener;
	DetachTakenBombRunnable(TakenBombListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		listener.sprite.detachSelf();
	}
}
