package com.elvovo.moopa.presenter;

/**
 * When run, this calls the presenter listener's onPlayerFell. It holds no bodies.
 */
final class PresenterUpdateTask implements Runnable {
	
	final ContactHandler presenter;

	PresenterUpdateTask(ContactHandler presenter) {
		this.presenter = presenter;
	}

    @Override
    public void run() {
    	presenter.listener.onPlayerFell();
    }
}
