/*
 * Timer callback that ends a spawn burst: startEmission registers it 0.3 seconds after enabling
 * spawning. When fired it unregisters its own timer and turns particle spawning off.
 */
package com.elvovo.moopa.presenter.a.a;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.particle.ParticleSystem;

final class EmissionStopCallback implements ITimerCallback {
	
	final ParticleEffect effect;
	final ParticleSystem system;
	
	EmissionStopCallback(ParticleEffect effect,  ParticleSystem system) {
    	this.effect = effect;
		this.system = system;
	}

	@Override
	public void onTimePassed(TimerHandler timerHandler) {
		this.effect.scene.unregisterUpdateHandler(timerHandler);
		this.system.setParticlesSpawnEnabled(false);
	}
}
