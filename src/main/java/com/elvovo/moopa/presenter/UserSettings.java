/*
 * Process-wide sound, music and vibration switches, all on by default, loaded from and saved to
 * the UserSettings preference file; the same file also keeps a referrer string.
 */
package com.elvovo.moopa.presenter;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserSettings {

   private static String PREFS_NAME = "UserSettings";
   public static boolean soundEnabled = true;
   public static boolean musicEnabled = true;
   public static boolean vibrationEnabled = true;

   public static void load(Context context) {
      SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
      // Each field's current value is the default, so on a first run the flags stay true.
      musicEnabled = settings.getBoolean("PlayMusic", musicEnabled);
      soundEnabled = settings.getBoolean("PlaySound", soundEnabled);
      vibrationEnabled = settings.getBoolean("PlayVibration", vibrationEnabled);
   }

   public static void saveReferrer(final Context context, final String referrerString) {
      SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
      editor.putString("referrer", referrerString);
      editor.commit();
   }

   public static void save(Context context) {
      SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
      editor.putBoolean("PlayMusic", musicEnabled);
      editor.putBoolean("PlaySound", soundEnabled);
      editor.putBoolean("PlayVibration", vibrationEnabled);
      // commit writes synchronously on the calling thread.
      editor.commit();
   }

   public static String getReferrer(Context context) {
      // Returns the literal "empty" when no referrer has been saved.
      return context.getSharedPreferences(PREFS_NAME, 0).getString("referrer", "empty");
   }


}
