/* Stand-in for the AndEngine GLES2 engine: a music track that keeps its play, pause, loop and position state; nothing sounds. */
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mPaused;
	private boolean mLooping;
	private int mPosition;

	Music() {
	}

	public void play() {
		this.mPlaying = true;
		this.mPaused = false;
	}

	/** Stops playing and keeps the position. */
	public void pause() {
		if (this.mPlaying) {
			this.mPlaying = false;
			this.mPaused = true;
		}
	}

	/** Plays again only if it was played and then paused. */
	public void resume() {
		if (this.mPaused) {
			this.play();
		}
	}

	public void seekTo(final int pMilliseconds) {
		this.mPosition = pMilliseconds;
	}

	public int getPosition() {
		return this.mPosition;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}
}
