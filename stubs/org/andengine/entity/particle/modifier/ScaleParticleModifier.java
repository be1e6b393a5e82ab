/* Stand-in for the AndEngine GLES2 engine: scales a particle between two times of its life; the values are kept, no particle uses them. */
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	protected final float mFromTime;
	protected final float mToTime;
	protected final float mFromScaleX;
	protected final float mToScaleX;
	protected final float mFromScaleY;
	protected final float mToScaleY;

	/** The same scale on both axes. */
	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
		this(pFromTime, pToTime, pFromScale, pToScale, pFromScale, pToScale);
	}

	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScaleX, final float pToScaleX, final float pFromScaleY, final float pToScaleY) {
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
		this.mFromScaleX = pFromScaleX;
		this.mToScaleX = pToScaleX;
		this.mFromScaleY = pFromScaleY;
		this.mToScaleY = pToScaleY;
	}
}
