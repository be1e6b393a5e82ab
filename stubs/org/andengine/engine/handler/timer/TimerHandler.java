/* Stand-in for the AndEngine GLES2 engine: calls back once its seconds have passed, once or each time they pass again. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsPassed;
	private boolean mTriggered;

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mAutoReset = pAutoReset;
		this.mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mTriggered) {
			return;
		}
		this.mSecondsPassed += pSecondsElapsed;
		if (this.mSecondsPassed < this.mTimerSeconds) {
			return;
		}
		if (this.mAutoReset) {
			// A zero period fires once a frame rather than forever.
			this.mSecondsPassed = this.mTimerSeconds > 0 ? this.mSecondsPassed % this.mTimerSeconds : 0;
		} else {
			this.mTriggered = true;
		}
		this.mTimerCallback.onTimePassed(this);
	}

	@Override
	public void reset() {
		this.mTriggered = false;
		this.mSecondsPassed = 0;
	}
}
