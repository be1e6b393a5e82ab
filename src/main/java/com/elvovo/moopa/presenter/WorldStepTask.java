package com.elvovo.moopa.presenter;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * When run, this only calls the presenter listener's onReset. No body is passed on.
 */
final class WorldStepTask implements Runnable {
	
	final Body aBody;  
	final Body bBody;
	final ContactHandler presenter;

	WorldStepTask(ContactHandler presenter, Body body, Body body2) {
		this.presenter = presenter;
		this.aBody = body;
		this.bBody = body2;
	}

    @Override
    public void run() {
    	presenter.listener.onReset();
    }
}
