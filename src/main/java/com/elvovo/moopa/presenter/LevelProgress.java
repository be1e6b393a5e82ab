/*
 * Tracks the list of levels and the player's saved progress. loadLevels must run before the other
 * methods: it builds one LevelRecord per entry in the assets maps folder, minus gfx and tsx, then
 * reads each level's best score and the highest completed level index from SharedPreferences.
 * saveProgress writes these back under the same keys, and the selected index chooses which record
 * getCurrentLevel returns.
 */
package com.elvovo.moopa.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvovo.logging.DebugLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LevelProgress {

   /**
    * Preference file that holds one MaxScore_<index> int per level plus LastEnabledLevel.
    */
   private static String PREFS_NAME = "GameDataSettings_2";

   private Context context;
   /**
    * -1 means no level completed yet, and it is also the default when nothing was saved.
    */
   private int lastEnabledLevel = -1;
   private int selectedLevel;
   private List<LevelRecord> levels = new ArrayList<LevelRecord>();
   private List<String> levelNames = new ArrayList<String>();

   public LevelProgress(Context context) {
      this.context = context;
   }

   public final void loadLevels() {
      try {
         // The asset listing order sets each level's index, so the stored MaxScore_<i> keys rely
         // on that order staying the same.
         String files[] = this.context.getAssets().list("maps");
         this.levelNames.addAll(Arrays.asList(files));
         // List.remove(Object) drops only the first matching entry and does nothing when the name
         // is absent.
         this.levelNames.remove("gfx");
         this.levelNames.remove("tsx");
      } catch (IOException e) {
         DebugLog.logError("maps not found" + e.getMessage());
      }
      SharedPreferences settings = this.context.getSharedPreferences(PREFS_NAME, 0);
      for (int i = 0; i < this.levelNames.size(); i++) {
         LevelRecord record = new LevelRecord(i, this.levelNames.get(i));
         // Levels with no saved score start at 0.
         record.setMaxScore(settings.getInt("MaxScore" + "_" + i, 0));
         this.levels.add(record);
      }
      this.lastEnabledLevel = settings.getInt("LastEnabledLevel", -1);
   }

   public final void setSelectedLevel(int id) {
      selectedLevel = id;
   }

   public final void saveProgress(boolean hasCompletedLevel) {
      // Only a completed level can raise lastEnabledLevel and it never drops; e.g. completing
      // index 2 while it is 4 leaves 4.
      if (hasCompletedLevel && (getCurrentLevel().getIndex() > lastEnabledLevel)) {
         lastEnabledLevel = getCurrentLevel().getIndex();
      }
      if (hasCompletedLevel) {
         getCurrentLevel().updateMaxScore();
      }
      SharedPreferences.Editor editor = this.context.getSharedPreferences(PREFS_NAME, 0).edit();
      // Every level's best score is rewritten, not only the current one.
      for (int i = 0; i < this.levels.size(); i++) {
         editor.putInt("MaxScore" + "_" + i, this.levels.get(i).getMaxScore());
      }
      editor.putInt("LastEnabledLevel", lastEnabledLevel);
      // commit writes synchronously and returns whether it succeeded.
      editor.commit();
   }

   public final LevelRecord getLevel(int position) {
      return this.levels.get(position);
   }

   /**
    * Only the stored preferences are cleared; the in-memory records and lastEnabledLevel keep
    * their values until loadLevels runs again.
    */
   public final void clearProgress() {
      SharedPreferences.Editor editor = this.context.getSharedPreferences(PREFS_NAME, 0).edit();
      editor.clear();
      editor.commit();
   }

   public final LevelRecord getCurrentLevel() {
      // selectedLevel starts at 0, so this needs at least one loaded level even before
      // setSelectedLevel is called.
      return this.levels.get(this.selectedLevel);
   }

   public final int getLastEnabledLevel() {
      return this.lastEnabledLevel;
   }

   public final int getLevelCount() {
      return this.levels.size();
   }
}
