/*
 * Shows a menu that toggles the sound, music and vibration flags in UserSettings and, when
 * DebugFlags.debugEnabled is set, clears level progress. Each item is built with a placeholder
 * label. refreshToggleLabels then writes the on or off text from the current flags, once at the
 * end of construction and again after every click. A click plays a cue, flips the matching flag,
 * resyncs playback where audio changed and saves the settings through the activity.
 */
package com.elvovo.moopa.view.level;

import com.elvovo.scene.MenuItemText;
import com.elvovo.moopa.R;
import com.elvovo.moopa.presenter.DebugFlags;
import com.elvovo.moopa.presenter.LevelProgress;
import com.elvovo.moopa.presenter.MusicPlayer;
import com.elvovo.moopa.presenter.UserSettings;
import com.elvovo.moopa.view.resources.GameResources;
import com.elvovo.moopa.view.scene.menu.ThemedMenuScene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The options menu.
 */
public final class OptionsScene extends ThemedMenuScene 
    implements IOnMenuItemClickListener  {

    private BaseGameActivity activity;
    private MenuItemText soundItem;
    private MenuItemText musicItem;
    private MenuItemText vibrationItem;

    /**
     * Options constructor.
     * 
     * @param activity Activity
     * @param theme Theme
     * @param pCamera Camera
     * @param pVertexBufferObjectManager Vertex buffer manager
     */
    public OptionsScene(BaseGameActivity activity, GameResources theme, Camera pCamera,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(theme, pCamera, null, pVertexBufferObjectManager);
        this.activity = activity;

        setOnMenuItemClickListener(this);
        addTitle(activity.getString(R.string.Options));

        addSpacer();

        // onMenuItemClicked switches on IDs 10 to 13. The Off labels set here are replaced by
        // refreshToggleLabels at the end of the constructor.
        soundItem = addTextItem(10, activity.getString(R.string.Option_SoundOff));
        musicItem = addTextItem(11, activity.getString(R.string.Option_MusicOff));
        vibrationItem = addTextItem(12, 
                activity.getString(R.string.Option_VibrationOff));

        if (DebugFlags.debugEnabled) {
            addTextItem(13, "Clear settings");
        }

        addSpacer();

        buildAnimations();

        refreshToggleLabels();
    }

    private void refreshToggleLabels() {
        if (UserSettings.soundEnabled) {
            soundItem.setText(activity.getString(R.string.Option_SoundOn));
        } else {
            soundItem.setText(activity.getString(R.string.Option_SoundOff));
        }
        if (UserSettings.musicEnabled) {
            musicItem.setText(activity.getString(R.string.Option_MusicOn));
        } else {
            musicItem.setText(activity.getString(R.string.Option_MusicOff));
        }
        if (UserSettings.vibrationEnabled) {
            vibrationItem.setText(activity.getString(R.string.Option_VibrationOn));
        } else {
            vibrationItem.setText(activity.getString(R.string.Option_VibrationOff));
        }
    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, 
            float pMenuItemLocalX, float pMenuItemLocalY) {
        MusicPlayer.getInstance().playLowHurray();
        switch (pMenuItem.getID()) {
            case 10:
                UserSettings.soundEnabled = !UserSettings.soundEnabled;
                if (UserSettings.soundEnabled) {
                    // Play this only if sound is enabled
                    MusicPlayer.getInstance().playHurray(true);
                } else {
                    // soundEnabled is true only for the playFail call and false again right after
                    // it. This lets the turn-off cue still sound if playback checks that flag.
                    UserSettings.soundEnabled = true;
                    MusicPlayer.getInstance().playFail();
                    UserSettings.soundEnabled = false;
                }
                // Playback is resynced only after the flag has its final value, so it matches the
                // new settings.
                MusicPlayer.getInstance().syncPlayback();

                // Settings are saved only for the three toggles, because the debug item changes no
                // setting.
                UserSettings.save(activity);
                break;
            case 11:
                UserSettings.musicEnabled = !UserSettings.musicEnabled;

                MusicPlayer.getInstance().syncPlayback();

                UserSettings.save(activity);
                break;
            case 12:
                UserSettings.vibrationEnabled = !UserSettings.vibrationEnabled;

                UserSettings.save(activity);
                break;
            case 13:
                // Stored level progress is cleared through a fresh LevelProgress built on the
                // activity, and no toggle flag changes.
                new LevelProgress(activity).clearProgress();
                break;
        }

        // This runs after every click, including unmatched IDs, so the labels follow the flags.
        refreshToggleLabels();

        return true;
    }
}
