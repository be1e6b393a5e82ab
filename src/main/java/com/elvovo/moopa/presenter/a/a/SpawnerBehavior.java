/*
 * At construction, registers a repeating timer on the flying actor's shape that runs
 * SpawnTimerCallback every spawnInterval seconds. Update adds nothing, so spawning comes only from
 * that timer. The view is kept for the callbacks that schedule coin removal.
 */
package com.elvovo.moopa.presenter.a.a;

import com.elvovo.moopa.presenter.a.FlyingActor;
import com.elvovo.moopa.view.level.LevelScene;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.shape.RectangularShape;

/*
 * Periodically spawns an actor next to the target
 */
public final class SpawnerBehavior extends BaseBehavior {
	
	final LevelScene view;
	
	public SpawnerBehavior(LevelScene view, FlyingActor spinner, int spawnInterval) {
		super(spinner);
		
		this.view = view;
		final RectangularShape shape = spinner.getShape();
		shape.registerUpdateHandler(new TimerHandler(
				spawnInterval, 
				true, 
				new SpawnTimerCallback(this)));
	}
	
	@Override
	public void update(float pSecondsElapsed) {
		super.update(pSecondsElapsed);
	}
}
