/*
 * Base for resource loading. Subclasses register region and font definitions and pack region
 * images into texture atlases through AtlasBuilder. One atlas is open at a time in currentBuilder.
 * A beginTexture or beginDynamicTexture call opens it, loadRegion calls add regions to it, and
 * completeTexture builds and closes it. registerFont also closes it, after creating the font on
 * that atlas. A region must be registered before loadRegion, and loaded before getRegion or
 * getTiledRegion can return it. Looking up an unregistered region id throws an Error.
 */
package com.elvovo.scene;

import android.content.Context;

import com.elvovo.texture.AtlasBuilder;
import com.elvovo.texture.SingleRegionSource;
import com.elvovo.texture.TextureSource;
import com.elvovo.texture.TiledRegionSource;

import java.util.HashMap;
import java.util.Map;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class ResourceManager {
	
	public final Engine engine;

	protected final Context context;
	/**
	 * Non-null only between a begin call and completeTexture or registerFont; loadRegion and
	 * registerFont dereference it.
	 */
	private AtlasBuilder currentBuilder;
	private Map<Integer, RegionData> regionData = new HashMap<Integer, RegionData>();
	/**
	 * Keyed by the count of atlases begun so far, so ids run 0, 1, 2 in order.
	 */
	private Map<Integer, AtlasBuilder> textureBuilders = new HashMap<Integer, AtlasBuilder>(); 
	private Map<Integer, TextureSource> regionTextures = new HashMap<Integer, TextureSource>();
	private Map<Integer, Font> fonts = new HashMap<Integer, Font>();

	public ResourceManager(final Context context, final Engine engine) {
		this.context = context;
		this.engine = engine;
	}

	protected final void registerRegionData(final int regionId, final String assetPath) {
		// Zero columns and rows mark the region as not tiled.
		regionData.put(regionId, new RegionData(this, assetPath, 0, 0));
	}

	protected final void registerTiledRegionData(final int regionId, final String assetPath, final int tileColumns) {
		// The row count is fixed at 1, so the region is tiled only when tileColumns > 0.
		regionData.put(regionId, new RegionData(this, assetPath, tileColumns, 1));
	}

	/**
	 * Needs an open atlas. The font is created on that atlas and loaded, then currentBuilder is
	 * cleared without calling build, so the next begin call is accepted.
	 */
	protected final void registerFont(final int fontId, final String path, final int fontSize, final int fontColor) {
		final Font font = FontFactory.createFromAsset(engine.getFontManager(), currentBuilder.getAtlas(), context.getAssets(), path, fontSize, true, fontColor);
		engine.getFontManager().loadFont(font);
		fonts.put(fontId, font);
		currentBuilder = null;
	}

	/**
	 * Adds the registered asset to the open atlas as tiled or single, depending on the registered
	 * counts. It returns whether the builder returned a source.
	 */
	public final boolean loadRegion(final int regionId) {
		final AtlasBuilder builder = currentBuilder;
		final RegionData data = regionData.get(regionId);
		if (data == null) {
			throw new Error(String.format("Region is not registered id=%d (registerRegionData)", regionId));
		}
		TextureSource ref = null;
		if (data.isTiled()) {
			// For example, a region registered with 4 columns is added with columns 4 and rows 1.
			ref = builder.addTiledAsset(regionId, data.assetPath, data.tileColumns, data.tileRows);
		} else {
			ref = builder.addAsset(regionId, data.assetPath);
		}
		// A later load of the same id replaces the stored source, even with null.
		regionTextures.put(regionId, ref);
		return ref != null; 
	}
	
	public final TiledTextureRegion getTiledRegion(final int regionId) {
		final RegionData data = regionData.get(regionId);
		if (data == null) {
			throw new Error(String.format("Region is not registered id=%d (registerRegionData)", regionId));
		}
		// For an untiled region this returns null instead of throwing; for a tiled one it reads
		// the source stored by loadRegion.
		return data.isTiled() ? (TiledTextureRegion)((TiledRegionSource)regionTextures.get(regionId)).getRegion() : null;
	}

	public final TextureRegion getRegion(final int regionId) {
		final RegionData data = regionData.get(regionId);
		if (data == null) {
			throw new Error(String.format("Region is not registered id=%d (registerRegionData)", regionId));
		}
		// The mirror of getTiledRegion: it returns null for a tiled region.
		return data.isTiled() ? null : (TextureRegion)((SingleRegionSource)regionTextures.get(regionId)).getRegion();
	}
	
	
	public final Font getFont(final int fontId) {
		// Returns null for a font id that was never registered.
		return fonts.get(fontId);
	}

	public final Engine getEngine() {
		return engine;
	}

	public final IBackground createBackground(final int regionId) {
		// The region must be untiled and loaded; otherwise getRegion yields null or fails.
		Sprite bgSprite = new Sprite(0, 0, getRegion(regionId), engine.getVertexBufferObjectManager());
		return new SpriteBackground(bgSprite);
	}

	private void beginTextureWithOptions(final int textureId, final int width, final int height, final TextureOptions options) {
		// Only one atlas may be open; it has to be closed before another is begun.
		if(currentBuilder != null) {
			throw new Error("Current texture is not completed, call completeTexture/completeFont first!");
		}
		// A width or height of zero or less selects the size-less AtlasBuilder constructor, which
		// beginDynamicTexture relies on by passing 0 and 0.
		if(width > 0 && height > 0) {
			currentBuilder = new AtlasBuilder(context, engine, width, height, options);
		} else {
			currentBuilder = new AtlasBuilder(context, engine);
		}
		textureBuilders.put(textureId, currentBuilder);
	}

	protected final void beginDynamicTexture() {
		beginTextureWithOptions(textureBuilders.size(), 0, 0, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	}

	protected final void beginTexture(final int width, final int height) {
		beginTextureWithOptions(textureBuilders.size(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	}

	protected final void completeTexture() {
		// build always receives TextureOptions.DEFAULT, separately from the options given to the
		// AtlasBuilder constructor.
		final TextureOptions options = TextureOptions.DEFAULT;
		if(currentBuilder == null) {
			throw new NullPointerException("Current texture is not set, call initTexture first!");
		}
		currentBuilder.build(options);
		// Clearing the builder lets the next begin call proceed.
		currentBuilder = null;
	}
}
