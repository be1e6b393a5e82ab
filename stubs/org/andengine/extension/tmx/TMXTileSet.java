/* Stand-in for the AndEngine GLES2 TMX extension: an inline tileset's first global id and the
   properties of its tiles. */
package org.andengine.extension.tmx;

import java.util.HashMap;

import org.w3c.dom.Element;

public class TMXTileSet {

	private final int mFirstGlobalTileID;
	private final HashMap<Integer, TMXProperties<TMXTileProperty>> mTMXTileProperties = new HashMap<Integer, TMXProperties<TMXTileProperty>>();

	TMXTileSet(final Element pTileSet) {
		this.mFirstGlobalTileID = TMXLoader.intAttribute(pTileSet, "firstgid");
		for (final Element tile : TMXLoader.children(pTileSet, "tile")) {
			this.mTMXTileProperties.put(TMXLoader.intAttribute(tile, "id"), TMXLoader.properties(tile, TMXTileProperty::new));
		}
	}

	/** The properties of that tile, or null when it has none. */
	public TMXProperties<TMXTileProperty> getTMXTilePropertiesFromGlobalTileID(final int pGlobalTileID) {
		return this.mTMXTileProperties.get(pGlobalTileID - this.mFirstGlobalTileID);
	}
}
