/* Stand-in for the AndEngine GLES2 engine: an ellipse given by its radii. */
package org.andengine.entity.primitive;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Ellipse extends RectangularShape {
	public Ellipse(final float pX, final float pY, final float pRadiusX, final float pRadiusY,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pRadiusX * 2, pRadiusY * 2, pVertexBufferObjectManager);
	}
}
