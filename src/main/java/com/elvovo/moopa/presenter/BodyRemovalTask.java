package com.elvovo.moopa.presenter;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * When run, this passes only the second body, bBody, to the listener's onBodyHit.
 */
final class BodyRemovalTask implements Runnable {
	
	final Body aBody;
	final Body bBody;
	final ContactHandler presenter;

	BodyRemovalTask(ContactHandler presenter, Body body, Body body2) {
		this.presenter = presenter;
		this.aBody = body;
		this.bBody = body2;
	}

    @Override
    public void run() {    	
    	presenter.listener.onBodyHit(bBody);
    }
}
