/* Stand-in for the AndEngine GLES2 engine: sets a particle's colour; the values are kept, no particle uses them. */
package org.andengine.entity.particle.initializer;

public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
	protected final float mRed;
	protected final float mGreen;
	protected final float mBlue;

	public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}
}
