/* Stand-in for the AndEngine GLES2 engine: sets a particle's rotation, between a minimum and a maximum; the values are kept, no particle uses them. */
package org.andengine.entity.particle.initializer;

public class RotationParticleInitializer<T> implements IParticleInitializer<T> {
	protected final float mMinRotation;
	protected final float mMaxRotation;

	public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
		this.mMinRotation = pMinRotation;
		this.mMaxRotation = pMaxRotation;
	}
}
