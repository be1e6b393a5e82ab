/* Stand-in for the AndEngine GLES2 engine: the music manager, which holds nothing here. */
package org.andengine.audio.music;

public class MusicManager {
}
