/*
 * Drives LevelProgress against the GameDataSettings_2 preferences. Seeded values are loaded, a
 * level saved as won raises LastEnabledLevel and its MaxScore, a lower score saved later changes
 * neither, and clearProgress empties the file.
 */
package com.elvovo.moopa.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelProgressTest {

	@Test
	public void loadsSavesUnlocksAndClears() {
		final Context context = RuntimeEnvironment.getApplication();
		final SharedPreferences prefs = context.getSharedPreferences("GameDataSettings_2", 0);
		// loadLevels must read back the stored 5000 on level index 0 and the last level 0.
		prefs.edit().putInt("MaxScore_0", 5000).putInt("LastEnabledLevel", 0).commit();
		final LevelProgress progress = new LevelProgress(context);
		progress.loadLevels();
		assertEquals(3, progress.getLevelCount());
		for (int i = 0; i < 3; i++) {
			assertEquals("level" + (i + 1) + ".tmx", progress.getLevel(i).getName());
		}
		assertEquals(5000, progress.getLevel(0).getMaxScore());
		assertEquals(0, progress.getLastEnabledLevel());

		progress.setSelectedLevel(2);
		progress.getCurrentLevel().awardPoints(true);
		// saveProgress(false) stores 0 as level 2's score and leaves LastEnabledLevel at 0;
		// saveProgress(true) then stores the 300 awarded and raises LastEnabledLevel to 2.
		progress.saveProgress(false);
		assertEquals(0, prefs.getInt("LastEnabledLevel", -1));
		assertEquals(0, prefs.getInt("MaxScore_2", -1));
		progress.saveProgress(true);
		assertEquals(2, progress.getLastEnabledLevel());
		assertEquals(2, prefs.getInt("LastEnabledLevel", -1));
		assertEquals(300, prefs.getInt("MaxScore_2", -1));

		progress.setSelectedLevel(0);
		// A lower score on level 0 saved with true keeps the best of 5000 and leaves
		// LastEnabledLevel at 2.
		progress.getCurrentLevel().awardPoints(false);
		progress.saveProgress(true);
		assertEquals(2, prefs.getInt("LastEnabledLevel", -1));
		assertEquals(5000, prefs.getInt("MaxScore_0", -1));

		progress.clearProgress();
		assertTrue(prefs.getAll().isEmpty());
	}
}
