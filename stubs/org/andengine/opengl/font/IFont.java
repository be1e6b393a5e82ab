/* Stand-in for the AndEngine GLES2 engine. */
package org.andengine.opengl.font;

public interface IFont {
	/** The height of one line of text, in pixels. */
	float getLineHeight();
}
