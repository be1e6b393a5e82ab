/* Stand-in for the AndEngine GLES2 engine: an emitter at one point; reset puts it back at its first centre. */
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
	private final float mInitialCenterX;
	private final float mInitialCenterY;
	private float mCenterX;
	private float mCenterY;

	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
		this.mInitialCenterX = this.mCenterX = pCenterX;
		this.mInitialCenterY = this.mCenterY = pCenterY;
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	@Override
	public void reset() {
		this.setCenter(this.mInitialCenterX, this.mInitialCenterY);
	}
}
