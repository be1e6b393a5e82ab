/*
 * Timer callback that, when fired, asks the owning spawner's level scene to schedule removal of
 * the target actor; SpawnTimerCallback registers it five seconds after spawning a coin.
 */
package com.elvovo.moopa.presenter.a.a;

import com.elvovo.moopa.presenter.a.BaseActor;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class AddBehaviorCallback implements ITimerCallback {
	
	final SpawnerBehavior owner;
	final BaseActor target;
	
	AddBehaviorCallback(SpawnerBehavior owner, BaseActor target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void onTimePassed(TimerHandler timerHandler) {
		owner.view.scheduleRemoval(this.target);
	}
}
