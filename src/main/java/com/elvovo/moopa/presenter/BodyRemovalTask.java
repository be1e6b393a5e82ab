package com.elvovo.moopa.presenter;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * When run, this passes only the second body, enemy, to the listener's onWallHit.
 */
final class BodyRemovalTask implements Runnable {
	
	final Body wall;
	final Body enemy;
	final ContactHandler presenter;

	BodyRemovalTask(ContactHandler presenter, Body wall, Body enemy) {
		this.presenter = presenter;
		this.wall = wall;
		this.enemy = enemy;
	}

    @Override
    public void run() {    	
    	presenter.listener.onWallHit(enemy);
    }
}
