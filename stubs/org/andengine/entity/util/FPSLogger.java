/* Stand-in for the AndEngine GLES2 engine: logs the frames a second about once a second. */
package org.andengine.entity.util;

import android.util.Log;

public class FPSLogger extends FPSCounter {
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mSecondsElapsed >= 1) {
			Log.d("AndEngine", String.format("FPS: %.2f", this.getFPS()));
			this.reset();
		}
	}
}
