package com.elvovo.scene;

final class RegionData {
	final ResourceManager owner;
	public String assetPath;
	public int tileRows;
	public int tileColumns;

	public RegionData(final ResourceManager owner, final String assetPath, final int tileRowCount, final int tileColumnCount) {
		this.owner = owner;
		this.assetPath = assetPath;
		this.tileRows = tileRowCount;
		this.tileColumns = tileColumnCount;
	}

	public boolean isTiled() {
		// Both counts must be positive; registerRegionData passes 0 and 0.
		return tileRows > 0 && tileColumns > 0;
	}
}
