/*
 * Singleton wrapper over AndEngine Music objects: init loads six ogg assets into a new instance,
 * and getInstance returns it, null before init. Looping background tracks go through
 * playMusicTrack, which pauses the previous track and records the current one so pause, resume and
 * syncPlayback act on it. One-shot effects go through playSoundEffect and are not recorded. Tracks
 * obey UserSettings.musicEnabled, effects obey UserSettings.soundEnabled, and the muted flag
 * blocks starting either.
 */
package com.elvovo.moopa.presenter;

import android.content.Context;

import com.elvovo.logging.DebugLog;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;

public final class MusicPlayer {

   private static MusicPlayer instance;
   private Context context;
   private MusicManager musicManager;

   private Music hurrayLowMusic;
   private Music hurrayHighMusic;
   private Music failMusic;
   private Music introMusic;
   private Music gameMusic;
   private Music flyMusic;
   private Music currentMusic;

   /**
    * Package-visible and checked only when playback starts, so it does not stop a track already
    * playing.
    */
   boolean muted = false;

   private MusicPlayer() {
   }

   public static void init(Context context) {
      instance = new MusicPlayer();
      instance.context = context;
      instance.musicManager = new MusicManager();
      // A failure on one asset leaves that field and every field loaded after it null.
      try {
         instance.introMusic = MusicFactory.createMusicFromAsset(instance.musicManager, instance.context, "sfx/intro.ogg");
         instance.gameMusic = MusicFactory.createMusicFromAsset(instance.musicManager, instance.context, "sfx/music2.ogg");
         instance.hurrayLowMusic = MusicFactory.createMusicFromAsset(instance.musicManager, instance.context, "sfx/hurray_low.ogg");
         instance.hurrayHighMusic = MusicFactory.createMusicFromAsset(instance.musicManager, instance.context, "sfx/hurray_high.ogg");
         instance.failMusic = MusicFactory.createMusicFromAsset(instance.musicManager, instance.context, "sfx/ohno.ogg");
         instance.flyMusic = MusicFactory.createMusicFromAsset(instance.musicManager, instance.context, "sfx/fly.ogg");
      } catch (IOException e) {
         DebugLog.logError(e.getMessage());
      }
   }

   private void playMusicTrack(Music music) {
      if (UserSettings.musicEnabled && !muted) {
         // Restarts only when switching tracks or when the current one has stopped; calling again
         // for the playing track does nothing.
         if (currentMusic != music || !music.isPlaying()) {
            if (currentMusic != null && currentMusic.isPlaying()) {
               currentMusic.pause();
            }
            try {
               // Rewinding before play makes a track that was paused earlier start over.
               music.seekTo(0);
               music.play();
               music.setLooping(true);
               currentMusic = music;
            } catch (IllegalStateException e) {
               DebugLog.logError(e.getMessage());
            }
         }
      }
   }

   private void playSoundEffect(Music music) {
      if (UserSettings.soundEnabled && !muted) {
         // Effects are not stored in currentMusic, so pause and resume leave them alone.
         music.play();
         music.setLooping(false);
      }
   }

   public static synchronized MusicPlayer getInstance() {
      return instance;
   }

   public final void stopMusic() {
      pause();
      // Clearing currentMusic makes resume do nothing and lets the next playMusicTrack restart any
      // track.
      currentMusic = null;
   }

   public final void playIntro() {
      playMusicTrack(introMusic);
   }

   public final void playFly(boolean play) {
      // With false nothing happens; no stop is sent to the fly effect.
      if (play) {
         playSoundEffect(flyMusic);
      }
   }

   public final void playGameMusic() {
      playMusicTrack(gameMusic);
   }


   public final void playLowHurray() {
      playHurray(false);
   }

   public final void playHurray(boolean highMusic) {
      if (highMusic) {
         playSoundEffect(hurrayHighMusic);
      } else {
         playSoundEffect(hurrayLowMusic);
      }
   }

   public final void playFail() {
      playSoundEffect(failMusic);
   }

   public final void pause() {

      if (currentMusic != null) {
         currentMusic.pause();
      }
   }

   public final void resume() {
      // Only continues a paused track; nothing is started when music is disabled or no track is
      // recorded.
      if (currentMusic != null && UserSettings.musicEnabled) {
         currentMusic.resume();
      }
   }

   /**
    * Meant to run after the music setting changes, so the recorded track follows it.
    */
   public final void syncPlayback() {
      if (UserSettings.musicEnabled) {
         resume();
      } else {
         pause();
      }
   }
}
