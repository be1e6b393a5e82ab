/* Stand-in for the AndEngine GLES2 TMX extension: a map object with its type (null when absent),
   position in pixels (rounded), global tile id (0 when absent) and properties. */
package org.andengine.extension.tmx;

import org.w3c.dom.Element;

public class TMXObject {

	private final String mType;
	private final int mX;
	private final int mY;
	private final int mGlobalTileID;
	private final TMXProperties<TMXObjectProperty> mTMXObjectProperties;

	TMXObject(final Element pObject) {
		this.mType = pObject.hasAttribute("type") ? pObject.getAttribute("type") : null;
		this.mX = TMXLoader.intAttribute(pObject, "x");
		this.mY = TMXLoader.intAttribute(pObject, "y");
		this.mGlobalTileID = pObject.hasAttribute("gid") ? TMXLoader.intAttribute(pObject, "gid") : 0;
		this.mTMXObjectProperties = TMXLoader.properties(pObject, TMXObjectProperty::new);
	}

	public String getType() {
		return this.mType;
	}

	public int getX() {
		return this.mX;
	}

	public int getY() {
		return this.mY;
	}

	public int getGlobalTileId() {
		return this.mGlobalTileID;
	}

	public TMXProperties<TMXObjectProperty> getTMXObjectProperties() {
		return this.mTMXObjectProperties;
	}
}
