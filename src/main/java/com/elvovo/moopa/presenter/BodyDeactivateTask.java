package com.elvovo.moopa.presenter;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * When run, this passes only the first body, coin, to the listener's onCoinHit.
 */
final class BodyDeactivateTask implements Runnable {
	
	final Body coin;  
	final Body player;  
	final ContactHandler presenter;

	BodyDeactivateTask(ContactHandler presenter, Body coin, Body player) {
		this.presenter = presenter;
		this.coin = coin;
		this.player = player;
	}

    @Override
    public void run() {
    	presenter.listener.onCoinHit(coin);
    }
}
