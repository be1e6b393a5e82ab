/* Stand-in for the AndEngine GLES2 TMX extension: a loaded map with its tilesets, tile layers and
   object groups. */
package org.andengine.extension.tmx;

import java.util.ArrayList;

import org.w3c.dom.Element;

public class TMXTiledMap {

	private final int mTileColumns;
	private final int mTileRows;
	private final ArrayList<TMXTileSet> mTMXTileSets = new ArrayList<TMXTileSet>();
	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
	private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<TMXObjectGroup>();

	TMXTiledMap(final Element pMap) {
		this.mTileColumns = TMXLoader.intAttribute(pMap, "width");
		this.mTileRows = TMXLoader.intAttribute(pMap, "height");
		final int tileWidth = TMXLoader.intAttribute(pMap, "tilewidth");
		final int tileHeight = TMXLoader.intAttribute(pMap, "tileheight");
		// A tileset given by a source attribute gets no tiles read here, so its tiles have no
		// properties; AndEngine reads such a tileset from its own file.
		for (final Element tileSet : TMXLoader.children(pMap, "tileset")) {
			this.mTMXTileSets.add(new TMXTileSet(tileSet));
		}
		for (final Element layer : TMXLoader.children(pMap, "layer")) {
			this.mTMXLayers.add(new TMXLayer(layer, this.mTileColumns, this.mTileRows, tileWidth, tileHeight));
		}
		for (final Element objectGroup : TMXLoader.children(pMap, "objectgroup")) {
			this.mTMXObjectGroups.add(new TMXObjectGroup(objectGroup));
		}
	}

	public int getTileColumns() {
		return this.mTileColumns;
	}

	public int getTileRows() {
		return this.mTileRows;
	}

	public ArrayList<TMXTileSet> getTMXTileSets() {
		return this.mTMXTileSets;
	}

	public ArrayList<TMXLayer> getTMXLayers() {
		return this.mTMXLayers;
	}

	public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
		return this.mTMXObjectGroups;
	}
}
