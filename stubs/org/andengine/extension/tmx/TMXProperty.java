/* Stand-in for the AndEngine GLES2 TMX extension: a name and a value from a map. */
package org.andengine.extension.tmx;

public class TMXProperty {

	private final String mName;
	private final String mValue;

	TMXProperty(final String pName, final String pValue) {
		this.mName = pName;
		this.mValue = pValue;
	}

	public String getName() {
		return this.mName;
	}

	public String getValue() {
		return this.mValue;
	}
}
