/* Stand-in for the AndEngine GLES2 TMX extension: one cell of a tile layer (global id 0 is empty),
   its place and size in pixels. */
package org.andengine.extension.tmx;

public class TMXTile {

	private final int mGlobalTileID;
	private final int mTileX;
	private final int mTileY;
	private final int mTileWidth;
	private final int mTileHeight;

	TMXTile(final int pGlobalTileID, final int pTileX, final int pTileY, final int pTileWidth, final int pTileHeight) {
		this.mGlobalTileID = pGlobalTileID;
		this.mTileX = pTileX;
		this.mTileY = pTileY;
		this.mTileWidth = pTileWidth;
		this.mTileHeight = pTileHeight;
	}

	public int getGlobalTileID() {
		return this.mGlobalTileID;
	}

	public int getTileX() {
		return this.mTileX;
	}

	public int getTileY() {
		return this.mTileY;
	}

	public int getTileWidth() {
		return this.mTileWidth;
	}

	public int getTileHeight() {
		return this.mTileHeight;
	}
}
