/*
 * Exercises LevelRecord on its own: stored best scores map to a star count, awarded points raise
 * the current score, losing a life costs points and a life, and the best score survives reset and
 * is never lowered.
 */
package com.elvovo.moopa.presenter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelRecordTest {

	@Test
	public void starsFollowTheScoreLimits() {
		final LevelRecord record = new LevelRecord(0, "level1.tmx");
		final int[][] scoreStars = { { 6000, 3 }, { 6200, 2 }, { 4801, 2 }, { 4800, 1 }, { 0, 0 } };
		for (final int[] c : scoreStars) {
			record.setMaxScore(c[0]);
			assertEquals("max score " + c[0], c[1], record.getStars());
		}
		assertEquals(0, record.getCurrentStars());
		for (int i = 0; i < 20; i++) {
			record.awardPoints(true);
		}
		assertEquals(3, record.getCurrentStars());
	}

	@Test
	public void pointsLivesAndBestScore() {
		final LevelRecord record = new LevelRecord(1, "level2.tmx");
		record.reset();
		assertEquals(300, record.awardPoints(true));
		assertEquals(200, record.awardPoints(false));
		assertEquals(500, record.getScore());
		// Losing a life takes one of the 3 lives and 100 points, so 500 becomes 400.
		record.loseLife();
		assertEquals(2, record.getLives());
		assertEquals(400, record.getScore());
		record.updateMaxScore();
		// Five more losses would push the score below zero, yet 0 is asserted. Updating the best
		// score with 0 then keeps 400.
		for (int i = 0; i < 5; i++) {
			record.loseLife();
		}
		assertEquals(0, record.getScore());
		record.updateMaxScore();
		assertEquals(400, record.getMaxScore());
		record.reset();
		assertEquals(0, record.getScore());
		assertEquals(3, record.getLives());
		assertEquals(400, record.getMaxScore());
	}
}
