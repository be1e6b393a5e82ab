/* Stand-in for the AndEngine GLES2 engine: a sprite on one tile of a tiled region that can step
 * through its tiles, each for its own duration, once or looping, telling a listener as it goes. */
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private boolean mAnimationStarted;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private boolean mLoop;
	private int mFrame;
	private long mFrameMillisElapsed;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	/**
	 * This stub only stores the index; in AndEngine, setting it also changes which tile of the
	 * region the sprite shows.
	 */
	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		this.animate(pFrameDurationEach, pLoop, null);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		final long[] durations = new long[this.mTileCount];
		Arrays.fill(durations, pFrameDurationEach);
		this.animate(durations, 0, this.mTileCount - 1, pLoop, pAnimationListener);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	private void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop, final IAnimationListener pAnimationListener) {
		if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
			throw new IllegalArgumentException("pFrameDurations must have as many entries as there are frames.");
		}
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mAnimationListener = pAnimationListener;
		this.mFrame = 0;
		this.mFrameMillisElapsed = 0;
		this.mCurrentTileIndex = pFirstTileIndex;
		this.mAnimationStarted = false;
		this.mAnimationRunning = true;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		if (!this.mAnimationStarted) {
			this.mAnimationStarted = true;
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationStarted(this, this.mLoop ? -1 : 1);
			}
		}
		this.mFrameMillisElapsed += Math.round(pSecondsElapsed * 1000);
		while (this.mAnimationRunning && this.mFrameMillisElapsed >= this.mFrameDurations[this.mFrame]) {
			this.mFrameMillisElapsed -= this.mFrameDurations[this.mFrame];
			final int oldTileIndex = this.mCurrentTileIndex;
			if (this.mFrame + 1 < this.mFrameDurations.length) {
				this.mFrame++;
			} else if (this.mLoop) {
				// In this stub, wrapping back to the first frame tells the listener nothing, so
				// onAnimationLoopFinished is never called; AndEngine calls it each time a loop
				// ends.
				this.mFrame = 0;
			} else {
				this.mAnimationRunning = false;
				if (this.mAnimationListener != null) {
					this.mAnimationListener.onAnimationFinished(this);
				}
				return;
			}
			this.mCurrentTileIndex = this.mFirstTileIndex + this.mFrame;
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationFrameChanged(this, oldTileIndex, this.mCurrentTileIndex);
			}
			if (this.mFrameDurations[this.mFrame] <= 0) {
				break;
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
