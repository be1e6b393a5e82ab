/*
 * Single-method contract that BaseActor.updateBehaviors calls with elapsed seconds.
 */
package com.elvovo.moopa.presenter.a.a;

public interface Behavior
{
	public abstract void update(float pSecondsElapsed);
}
