/*
 * Loads TMX tile maps from assets through one shared TMXLoader and offers static helpers that read
 * properties from TMX objects and tiles. init must run before getInstance returns anything but
 * null; it builds the loader from the engine's texture and vertex buffer managers. loadMap returns
 * null on a load failure after logging the error through DebugLog, so callers have to check for
 * null. The property helpers compare names case-insensitively, and they return null when the list
 * is missing or has no match.
 */
package com.elvovo.scene;

import android.content.Context;

import com.elvovo.logging.DebugLog;

import org.andengine.engine.Engine;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObjectProperty;
import org.andengine.extension.tmx.TMXProperties;
import org.andengine.extension.tmx.TMXTileProperty;
import org.andengine.extension.tmx.TMXTileSet;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TmxMapLoader {
	
	private static TmxMapLoader instance;
	
	/**
	 * Returns null until init has been called.
	 */
	public static synchronized TmxMapLoader getInstance() {
		return instance;
	}
	
	public static String getObjectProperty(final TMXProperties<TMXObjectProperty> propertyList, final String key) {
		if(propertyList == null)
			return null;
		// Scans from the last entry to the first, so when names repeat, the last matching property
		// wins.
		for (int i=propertyList.size()-1; i>=0; i--)
			if (propertyList.get(i).getName().equalsIgnoreCase(key)) {
				return propertyList.get(i).getValue();
			}
		return null;
	}
	
	
	public static String getTileProperty(final TMXTiledMap map, final int tileID, final int tileSetIndex, final String key) {
		// tileSetIndex picks the tile set by position, and tileID is treated as a global tile id
		// within it.
		final TMXTileSet tileSet = map.getTMXTileSets().get(tileSetIndex);
		final TMXProperties<TMXTileProperty> propertyList = tileSet.getTMXTilePropertiesFromGlobalTileID(tileID);
		if(propertyList == null)
			return null;

		// Scans from the end, like getObjectProperty, so the last duplicate name wins.
		for (int i=propertyList.size()-1; i>=0; i--)
			if (propertyList.get(i).getName().equalsIgnoreCase(key))
				return propertyList.get(i).getValue();
		return null;
	}
		
	public static void init(final Context context, final Engine engine) {
		// Each call replaces any earlier instance.
		instance = new TmxMapLoader(context, engine.getTextureManager(), engine.getVertexBufferObjectManager());
	}
	
	private TMXLoader loader;
	
	private Context context;

	private TmxMapLoader(final Context context, final TextureManager textureManager, final VertexBufferObjectManager vbo) {
		// The loader reads through the context's asset manager and is given the string "maps/".
		loader = new TMXLoader(context.getAssets(), textureManager, vbo, "maps/");
		this.context = context;
	}

	public final TMXTiledMap loadMap(final String filename) {
		TMXTiledMap map;
		try {
			// The filename is handed unchanged to the loader together with the context.
			map = loader.loadFromAsset(context, filename);
		} catch (final TMXLoadException tmxle) {
			// Only TMXLoadException is caught here; the message is logged at error level.
			DebugLog.logError(tmxle.getMessage());
			map = null;
		}
		return map;
	}

}
