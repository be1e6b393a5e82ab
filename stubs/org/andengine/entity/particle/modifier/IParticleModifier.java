/* Stand-in for the AndEngine GLES2 engine: marks what would change a particle over its life. */
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
