/*
 * Starts a particle burst at a fixed position and drives it with scene timers. With a positive
 * delay the first emission waits on a timer; otherwise the constructor starts it at once. Each
 * emission enables spawning and adds the effect as a scene hazard. It schedules a stop after 0.3
 * seconds, hazard removal after 3 seconds and a repeat after burstDuration.
 */
package com.elvovo.moopa.presenter.a.a;

import com.elvovo.moopa.view.level.LevelScene;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.particle.ParticleSystem;

public final class ParticleEffect {
	
	final LevelScene scene;
	private final float positionX;
	private final float positionY;
	
	public ParticleEffect(
			float x, 
			float y, 
			ParticleSystem particleSystem, 
			float burstDuration, 
			float delay, 
			LevelScene view) {
		this.positionX = x;
		this.positionY = y;
		this.scene = view;
		
		if(delay > 0) {
			this.scene.registerUpdateHandler(
					new TimerHandler(delay, false,	
							new EmissionStartCallback(
									this, particleSystem, burstDuration)));
		} else {
			startEmission(particleSystem, burstDuration);
		}
	}
	
	void startEmission(ParticleSystem particleSystem, float burstDuration) {
		particleSystem.setParticlesSpawnEnabled(true);
						
		scene.addHazard(this);
		
		scene.registerUpdateHandler(new TimerHandler(
					0.3f,
					false,
					new EmissionStopCallback(this, particleSystem)));
		
		scene.registerUpdateHandler(new TimerHandler(
				3,
				false,
				new RemoveEffectCallback(this)));
		
		// This timer calls startEmission again, so emission rounds repeat every burstDuration
		// seconds.
		scene.registerUpdateHandler(
				new TimerHandler(
						burstDuration, 
						false, 
						new DelayedEmissionCallback(this, particleSystem, burstDuration)));
	}

	public float getPositionX() {
		return this.positionX;
	}

	public float getPositionY() {
		return this.positionY;
	}
}
