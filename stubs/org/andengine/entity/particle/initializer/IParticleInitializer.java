/* Stand-in for the AndEngine GLES2 engine: marks what would set up a new particle. */
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
