/* Stand-in for the AndEngine GLES2 engine: a closed line through the given points. */
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PolyLine extends Shape {
	private final float[] mVertexX;
	private final float[] mVertexY;

	public PolyLine(final float pX, final float pY, final float[] pVertexX, final float[] pVertexY,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mVertexX = pVertexX;
		this.mVertexY = pVertexY;
	}
}
