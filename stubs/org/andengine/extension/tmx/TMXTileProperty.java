/* Stand-in for the AndEngine GLES2 TMX extension: a property of a tileset's tile. */
package org.andengine.extension.tmx;

public class TMXTileProperty extends TMXProperty {

	TMXTileProperty(final String pName, final String pValue) {
		super(pName, pValue);
	}
}
