/* Stand-in for the AndEngine GLES2 TMX extension: a map that could not be read or parsed. */
package org.andengine.extension.tmx.util.exception;

public class TMXLoadException extends Exception {

	private static final long serialVersionUID = 1L;

	public TMXLoadException(final String pMessage, final Throwable pCause) {
		super(pMessage, pCause);
	}
}
