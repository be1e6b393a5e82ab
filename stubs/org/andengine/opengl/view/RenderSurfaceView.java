/* Stand-in for the AndEngine GLES2 engine: the view the game shows in. Nothing is drawn; a touch
 * on it is scaled from the view's size to the camera's and handed to the engine's scene. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	/** The listener would hear of the GL surface; there is none, so it is not called. */
	public void setRenderer(final Engine pEngine, final Object pRendererListener) {
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		if (this.mEngine == null || this.getWidth() == 0 || this.getHeight() == 0) {
			return false;
		}
		final Camera camera = this.mEngine.getCamera();
		final float x = camera.getXMin() + pMotionEvent.getX() * camera.getWidth() / this.getWidth();
		final float y = camera.getYMin() + pMotionEvent.getY() * camera.getHeight() / this.getHeight();
		this.mEngine.onTouch(new TouchEvent(x, y, pMotionEvent.getActionMasked()));
		return true;
	}
}
