/* Stand-in for the AndEngine GLES2 engine: makes a Music from an asset, which must exist. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {
	private MusicFactory() {
	}

	/** Opens the asset to check it is there (IOException when missing); nothing is decoded. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
