/*
 * Collects image assets keyed by region id and packs them into a single AndEngine bitmap texture
 * atlas. addAsset and addTiledAsset register sources whose pixel sizes are read from the asset at
 * once. build then sizes the atlas to the widest source and the summed heights, stacks the sources
 * top to bottom at x 0, creates each one's texture region and loads the atlas. The regions are
 * read back through the returned sources.
 */
package com.elvovo.texture;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public final class AtlasBuilder {

   /**
    * A HashMap, so build lays sources out in hash order, not insertion order; adding an id again
    * replaces its source.
    */
   private Map<Integer, TextureSource> regions = new HashMap<Integer, TextureSource>();
   private BitmapTextureAtlas atlas;
   private Context context;
   private final Engine engine;

   public AtlasBuilder(Context context, Engine engine) {
      this.context = context;
      this.atlas = null;
      this.engine = engine;
   }

   public AtlasBuilder(Context context, Engine engine,
                       int pWidth, int pHeight,
                       TextureOptions pTextureOptions) {
      this.context = context;
      this.engine = engine;
      // This atlas is loaded at once, even though build later replaces it.
      this.atlas = new BitmapTextureAtlas(this.engine.getTextureManager(), pWidth, pHeight, pTextureOptions);
      this.engine.getTextureManager().loadTexture(this.atlas);
   }

   public final SingleRegionSource addAsset(Integer pRegionId, String pAssetPath) {
      SingleRegionSource source = new SingleRegionSource(this.context, pAssetPath);
      this.regions.put(pRegionId, source);
      return source;
   }

   public final TiledRegionSource addTiledAsset(Integer regionId, String asset, int pTileColumnCount, int pTileRowCount) {
      TiledRegionSource tiledAsset = new TiledRegionSource(this.context, asset, pTileColumnCount, pTileRowCount);
      this.regions.put(regionId, tiledAsset);
      return tiledAsset;
   }

   /**
    * Stacks all registered sources vertically into one atlas and loads it.
    */
   public final Texture build(TextureOptions options) {
      int yInAtlas = 0;
      int atlasWidth = 0;
      int atlasHeight = 0;
      Iterator<TextureSource> iter = this.regions.values().iterator();
      while (iter.hasNext()) {
         TextureSource regionSource = iter.next();
         // First pass: the width is the maximum and the height the sum; e.g. sources 64x32 and
         // 128x16 give a 128x48 atlas.
         if (regionSource.width > atlasWidth) {
            atlasWidth = regionSource.width;
         }
         atlasHeight += regionSource.height;
      }
      // This replaces any atlas made by the sized constructor or an earlier build, which is
      // unloaded first.
      if (this.atlas != null) {
         this.engine.getTextureManager().unloadTexture(this.atlas);
      }
      // No rounding up is applied, so the atlas is exactly the computed size.
      this.atlas = new BitmapTextureAtlas(this.engine.getTextureManager(), atlasWidth, atlasHeight, options);
      iter = this.regions.values().iterator();
      while (iter.hasNext()) {
         TextureSource regionSource = iter.next();
         // Each source gets the running y offset; e.g. if the 64x32 source comes first, the next
         // one starts at y 32.
         regionSource.createRegion(this.atlas, yInAtlas);
         yInAtlas += regionSource.height;
      }
      this.engine.getTextureManager().loadTexture(this.atlas);
      return this.atlas;
   }

   /**
    * Null with the context-only constructor until build runs.
    */
   public final BitmapTextureAtlas getAtlas() {
      return this.atlas;
   }
}
