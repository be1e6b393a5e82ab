/* Stand-in for the AndEngine GLES2 engine. */
package org.andengine.entity.scene.background;

public interface IBackground {
}
