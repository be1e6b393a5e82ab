/* Stand-in for the AndEngine GLES2 engine: nothing is drawn, so there are no vertex buffers to manage. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
