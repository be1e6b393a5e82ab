/*
 * Base for behaviors that keeps the actor given at construction and does nothing on update;
 * subclasses override update and reach the actor through getTarget.
 */
package com.elvovo.moopa.presenter.a.a;

import com.elvovo.moopa.presenter.a.BaseActor;

public class BaseBehavior
	implements Behavior
{
	private BaseActor target = null;

	public BaseBehavior(BaseActor actor){
		this.target=actor;
	}
	
	public void update(float pSecondElapsed){/* gets overridden */}

	protected final BaseActor getTarget() {
		return this.target;
	}
}
