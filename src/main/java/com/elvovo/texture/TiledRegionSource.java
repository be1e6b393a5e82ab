/*
 * Texture source for a sprite sheet split into a grid: createRegion places the whole asset at x 0
 * and the given y of the atlas as a tiled region with the stored column and row counts, stores it
 * and returns it.
 */
package com.elvovo.texture;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.BaseTextureRegion;

public final class TiledRegionSource extends TextureSource {

   /**
    * The grid is passed to the tiled region, which divides the image by these counts; e.g. a
    * 256x64 sheet with 4 columns and 1 row gives 64x64 tiles.
    */
   private int tileColumns;
   private int tileRows;

   public TiledRegionSource(Context context,
                            String assetPath,
                            int tileColumns,
                            int tileRows) {
      super(context, assetPath);
      this.tileColumns = tileColumns;
      this.tileRows = tileRows;
   }

   @Override
   public final BaseTextureRegion createRegion(BitmapTextureAtlas btAtlas, int pTextureY) {
      BaseTextureRegion tiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btAtlas,
                                                                            this.context,
                                                                            this.assetPath, 0, pTextureY,
                                                                            this.tileColumns,
                                                                            this.tileRows);
      this.setRegion(tiledRegion);
      return this.getRegion();
   }
}
