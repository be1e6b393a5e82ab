/* Stand-in for the AndEngine GLES2 engine. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

/**
 * Offers no scale or rotation, unlike AndEngine's.
 */
public class TextureRegion extends BaseTextureRegion {
	public TextureRegion(final Texture pTexture, final float pTextureX, final float pTextureY, final float pWidth,
			final float pHeight) {
		super(pTexture, pTextureX, pTextureY, pWidth, pHeight);
	}
}
