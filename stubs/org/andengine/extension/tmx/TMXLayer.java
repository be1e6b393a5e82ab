/* Stand-in for the AndEngine GLES2 TMX extension: a tile layer, an entity the scene can attach
   (nothing is drawn), with its tiles as [row][column] from csv data. */
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;
import org.w3c.dom.Element;

public class TMXLayer extends Entity {

	private final String mName;
	private final TMXTile[][] mTMXTiles;

	TMXLayer(final Element pLayer, final int pColumns, final int pRows, final int pTileWidth, final int pTileHeight) {
		this.mName = pLayer.getAttribute("name");
		final String[] gids = TMXLoader.children(pLayer, "data").get(0).getTextContent().trim().split("\\s*,\\s*");
		this.mTMXTiles = new TMXTile[pRows][pColumns];
		for (int row = 0; row < pRows; row++) {
			for (int column = 0; column < pColumns; column++) {
				this.mTMXTiles[row][column] = new TMXTile(Integer.parseInt(gids[row * pColumns + column]), column * pTileWidth, row * pTileHeight, pTileWidth, pTileHeight);
			}
		}
	}

	public String getName() {
		return this.mName;
	}

	public TMXTile[][] getTMXTiles() {
		return this.mTMXTiles;
	}
}
