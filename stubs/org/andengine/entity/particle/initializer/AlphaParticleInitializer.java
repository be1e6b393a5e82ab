/* Stand-in for the AndEngine GLES2 engine: sets a particle's alpha; the values are kept, no particle uses them. */
package org.andengine.entity.particle.initializer;

public class AlphaParticleInitializer<T> implements IParticleInitializer<T> {
	protected final float mAlpha;

	public AlphaParticleInitializer(final float pAlpha) {
		this.mAlpha = pAlpha;
	}
}
