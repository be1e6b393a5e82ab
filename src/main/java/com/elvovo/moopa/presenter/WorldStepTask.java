package com.elvovo.moopa.presenter;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * When run, this only calls the presenter listener's onEnemyHit. No body is passed on.
 */
final class WorldStepTask implements Runnable {
	
	final Body player;  
	final Body enemy;
	final ContactHandler presenter;

	WorldStepTask(ContactHandler presenter, Body player, Body enemy) {
		this.presenter = presenter;
		this.player = player;
		this.enemy = enemy;
	}

    @Override
    public void run() {
    	presenter.listener.onEnemyHit();
    }
}
