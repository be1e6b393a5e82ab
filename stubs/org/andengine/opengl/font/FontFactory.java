/* Stand-in for the AndEngine GLES2 engine: fonts from asset files. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.Texture;

/**
 * Unlike AndEngine, manager, texture and anti-aliasing go unused.
 */
public class FontFactory {
	public static Font createFromAsset(final FontManager pFontManager, final Texture pTexture,
			final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias,
			final int pColor) {
		return new Font(Typeface.createFromAsset(pAssetManager, pAssetPath), pSize, pColor);
	}
}
