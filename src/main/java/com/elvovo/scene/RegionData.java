/*
 * Registration record for one texture region, holding its asset path and tile grid size. The
 * region counts as tiled only when both counts are positive.
 */
package com.elvovo.scene;

final class RegionData {
	final ResourceManager owner;
	public String assetPath;
	public int tileColumns;
	public int tileRows;

	public RegionData(final ResourceManager owner, final String assetPath, final int tileColumnCount, final int tileRowCount) {
		this.owner = owner;
		this.assetPath = assetPath;
		this.tileColumns = tileColumnCount;
		this.tileRows = tileRowCount;
	}

	/**
	 * For example, registerRegionData stores 0 and 0, so the region is not tiled.
	 * registerTiledRegionData(id, path, 4) stores 4 columns and 1 row, so it is tiled.
	 */
	public boolean isTiled() {
		return tileRows > 0 && tileColumns > 0;
	}
}
