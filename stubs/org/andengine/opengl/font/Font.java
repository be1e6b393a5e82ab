/* Stand-in for the AndEngine GLES2 engine: a typeface at a size and colour. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font implements IFont {
	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;

	public Font(final Typeface pTypeface, final float pSize, final int pColor) {
		this.mTypeface = pTypeface;
		this.mSize = pSize;
		this.mColor = pColor;
	}

	@Override
	public float getLineHeight() {
		return this.mSize;
	}

	public int getColor() {
		return this.mColor;
	}
}
