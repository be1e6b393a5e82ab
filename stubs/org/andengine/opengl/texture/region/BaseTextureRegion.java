/* Stand-in for the AndEngine GLES2 engine: a part of a texture. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

/**
 * Only stores the given position and size, unlike AndEngine's regions, which also compute texture
 * coordinates.
 */
public abstract class BaseTextureRegion {
	protected final Texture mTexture;
	protected final float mTextureX;
	protected final float mTextureY;
	protected final float mWidth;
	protected final float mHeight;

	protected BaseTextureRegion(final Texture pTexture, final float pTextureX, final float pTextureY, final float pWidth,
			final float pHeight) {
		this.mTexture = pTexture;
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
