/*
 * Runs on each tick of SpawnerBehavior's repeating timer. It creates a coin through EntityFactory
 * near the spinner's scene center and registers a five-second timer on the coin's shape that hands
 * the coin to the scene for removal.
 */
package com.elvovo.moopa.presenter.a.a;

import com.elvovo.moopa.presenter.EntityFactory;
import com.elvovo.moopa.presenter.a.BaseActor;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class SpawnTimerCallback implements ITimerCallback {
	final SpawnerBehavior owner;
	
	SpawnTimerCallback(SpawnerBehavior owner) {
		this.owner = owner;
	}

	@Override
	public void onTimePassed(TimerHandler timerHandler) {

		final float []center = owner.getTarget().getShape().getSceneCenterCoordinates();
		final float x = center[0]; 
		final float y = center[1];
		final int dir = owner.getTarget().getDirX();
		
		// Offsets both axes by -16, plus 5 per unit of dirX; center (100, 200) with dirX 1 gives
		// (89, 184).
		final BaseActor coin = EntityFactory.instance.createCoin(x - 16 + (dir * 5), y - 16);
		coin.getShape().registerUpdateHandler(
				new TimerHandler(
						5f, 
						false, 
						new AddBehaviorCallback(owner, coin)));
	}
}
