/*
 * One-shot timer callback that unregisters its own timer from the effect's scene and then starts
 * another emission round with the same particle system and burst duration.
 * ParticleEffect.startEmission registers it, so each round schedules the next one.
 */
package com.elvovo.moopa.presenter.a.a;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.particle.ParticleSystem;

final class DelayedEmissionCallback implements ITimerCallback{
	
	final ParticleEffect effect;
	final ParticleSystem system;
	final float duration;
	
	DelayedEmissionCallback(ParticleEffect effect,  
			ParticleSystem system, 
			float duration) {
		
    	this.effect = effect;
    	this.system = system;
    	this.duration = duration;
	}

	@Override
	public void onTimePassed(TimerHandler timerHandler) {
		// Unregistering first means each finished timer leaves the scene before the next round
		// registers new ones.
		this.effect.scene.unregisterUpdateHandler(timerHandler);
		this.effect.startEmission(this.system, this.duration);
	}
}
