/*
 * Timer callback that, when fired, unregisters its own timer and removes the effect from the
 * scene's hazards, three seconds after startEmission added it.
 */
package com.elvovo.moopa.presenter.a.a;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class RemoveEffectCallback implements ITimerCallback{
	
	final ParticleEffect effect;
	
	RemoveEffectCallback(ParticleEffect effect) {
		this.effect = effect;
	}
	
	@Override
	public void onTimePassed(TimerHandler timerHandler) {
		effect.scene.unregisterUpdateHandler(timerHandler);
		effect.scene.removeHazard(this.effect);
	}
}
