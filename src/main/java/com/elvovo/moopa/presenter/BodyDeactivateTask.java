package com.elvovo.moopa.presenter;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * When run, this passes only the first body, aBody, to the listener's onBodyCollected.
 */
final class BodyDeactivateTask implements Runnable {
	
	final Body aBody;  
	final Body bBody;  
	final ContactHandler presenter;

	BodyDeactivateTask(ContactHandler presenter, Body body, Body body2) {
		this.presenter = presenter;
		this.aBody = body;
		this.bBody = body2;
	}

    @Override
    public void run() {
    	presenter.listener.onBodyCollected(aBody);
    }
}
