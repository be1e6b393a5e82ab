/* Stand-in for the AndEngine GLES2 TMX extension: an object group and its objects. */
package org.andengine.extension.tmx;

import java.util.ArrayList;

import org.w3c.dom.Element;

public class TMXObjectGroup {

	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

	TMXObjectGroup(final Element pObjectGroup) {
		for (final Element object : TMXLoader.children(pObjectGroup, "object")) {
			this.mTMXObjects.add(new TMXObject(object));
		}
	}

	public ArrayList<TMXObject> getTMXObjects() {
		return this.mTMXObjects;
	}
}
