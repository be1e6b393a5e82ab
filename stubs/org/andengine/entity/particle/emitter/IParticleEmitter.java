/* Stand-in for the AndEngine GLES2 engine: where particles would come from. */
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
	void reset();
}
