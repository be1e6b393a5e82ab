/*
 * Texture source for a single image: createRegion places the whole asset in the given atlas at x 0
 * and the given y, stores the region and returns it.
 */
package com.elvovo.texture;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.BaseTextureRegion;

public final class SingleRegionSource extends TextureSource {

   public SingleRegionSource(Context context, String pAssetPath) {
      super(context, pAssetPath);
   }

   @Override
   public final BaseTextureRegion createRegion(BitmapTextureAtlas pAtlas, int pTextureY) {
      this.setRegion(BitmapTextureAtlasTextureRegionFactory.createFromAsset(pAtlas, this.context, this.assetPath, 0, pTextureY));
      return this.getRegion();
   }
}
