/* Stand-in for the AndEngine GLES2 engine: sets a particle's velocity, each axis between a minimum and a maximum; the values are kept, no particle uses them. */
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
	protected final float mMinVelocityX;
	protected final float mMaxVelocityX;
	protected final float mMinVelocityY;
	protected final float mMaxVelocityY;

	/** The same velocity for every particle. */
	public VelocityParticleInitializer(final float pVelocityX, final float pVelocityY) {
		this(pVelocityX, pVelocityX, pVelocityY, pVelocityY);
	}

	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		this.mMinVelocityX = pMinVelocityX;
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMinVelocityY = pMinVelocityY;
		this.mMaxVelocityY = pMaxVelocityY;
	}
}
