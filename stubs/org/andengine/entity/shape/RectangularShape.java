/* Stand-in for the AndEngine GLES2 engine: a shape with a size, scaled and rotated about its centre, hit by its bounds. */
package org.andengine.entity.shape;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangularShape extends Shape implements ITouchArea {
	protected float mWidth;
	protected float mHeight;

	protected RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.setRotationCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.getScaleX();
	}

	public float getHeightScaled() {
		// Scales the height by the X scale, where AndEngine uses the Y scale.
		return this.mHeight * this.getScaleX();
	}

	public float[] getSceneCenterCoordinates() {
		return this.convertLocalToSceneCoordinates(this.mWidth / 2, this.mHeight / 2);
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] center = this.getSceneCenterCoordinates();
		// Tests an unrotated box about the centre, while AndEngine also takes rotation into
		// account.
		return Math.abs(pX - center[0]) <= this.getWidthScaled() / 2 && Math.abs(pY - center[1]) <= this.getHeightScaled() / 2;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] origin = this.convertLocalToSceneCoordinates(0, 0);
		// Only subtracts the origin, while AndEngine also undoes rotation and scale.
		return new float[] { pX - origin[0], pY - origin[1] };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
