/*
 * Base for asset-backed texture descriptors. The constructor reads only the image's width and
 * height, so an atlas can be sized before any pixels load. Subclasses build the actual region
 * later in createRegion and store it through setRegion, where getRegion reads it.
 */
package com.elvovo.texture;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.BaseTextureRegion;
import org.andengine.util.StreamUtils;
import org.andengine.util.debug.Debug;

public abstract class TextureSource {
   /**
    * A TextureSource is a descriptor for TextureRegions.
    */

   private BaseTextureRegion region;
   protected Context context;
   protected String assetPath;
   /**
    * Pixel sizes, protected so AtlasBuilder in the same package can lay out the atlas.
    */
   protected int width;
   protected int height;

   public TextureSource(Context context, String assetPath) {
      InputStream inputStream = null;
      this.context = context;
      this.assetPath = assetPath;
      BitmapFactory.Options options = new BitmapFactory.Options();
      // only the bitmap's size is read here
      options.inJustDecodeBounds = true;
      try {
         inputStream = this.context.getAssets().open(this.assetPath);
         BitmapFactory.decodeStream(inputStream, null, options);
      } catch (IOException e) {
         // If the asset cannot be opened, the error is logged and outWidth and outHeight keep
         // their initial values.
         Debug.e("Failed loading Bitmap in AssetTextureSource. AssetPath: " + this.assetPath, e);
      } finally {
         StreamUtils.close(inputStream);
      }
      this.width = options.outWidth;
      this.height = options.outHeight;
   }

   public final BaseTextureRegion getRegion() {
      return this.region;
   }

   /**
    * AtlasBuilder.build calls this with the y offset where this source sits in the atlas.
    */
   public abstract BaseTextureRegion createRegion(BitmapTextureAtlas pAtlas, int pTextureY);

   public final void setRegion(BaseTextureRegion region) {
      this.region = region;
   }
}
