/* Stand-in for the AndEngine GLES2 engine: changes a particle's colour between two times of its life; the values are kept, no particle uses them. */
package org.andengine.entity.particle.modifier;

public class ColorParticleModifier<T> implements IParticleModifier<T> {
	protected final float mFromTime;
	protected final float mToTime;
	protected final float mFromRed;
	protected final float mToRed;
	protected final float mFromGreen;
	protected final float mToGreen;
	protected final float mFromBlue;
	protected final float mToBlue;

	public ColorParticleModifier(final float pFromTime, final float pToTime, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
		this.mFromRed = pFromRed;
		this.mToRed = pToRed;
		this.mFromGreen = pFromGreen;
		this.mToGreen = pToGreen;
		this.mFromBlue = pFromBlue;
		this.mToBlue = pToBlue;
	}
}
