/*
 * Builds the pause overlay on a dimmed backdrop with Resume, Restart, Options and Main items, plus
 * Finish when DebugFlags.debugEnabled is set.
 */
package com.elvovo.moopa.view.scene.menu;

import android.app.Activity;

import com.elvovo.moopa.R;
import com.elvovo.moopa.presenter.DebugFlags;
import com.elvovo.moopa.view.resources.GameResources;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The pause menu.
 */
public final class PauseMenu extends ThemedMenuScene {
    /**
     * Constructor.
     * 
     * @param activity Activity
     * @param theme Theme
     * @param pCamera Camera
     * @param pOnMenuItemClickListener Click listener
     * @param pVertexBufferObjectManager Vertex buffer manager
     */
    public PauseMenu(Activity activity,
            GameResources theme, Camera pCamera,
            IOnMenuItemClickListener pOnMenuItemClickListener,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(theme, pCamera, pOnMenuItemClickListener, pVertexBufferObjectManager);
        dimBackground();

        // Restart 1, Main 3 and Options 4 reuse the IDs of the same items in GameOverMenu,
        // LevelCompletedMenu and MainMenu, so a listener can handle them by ID alone. IDs 300 and
        // 302 appear only here.
        addTextItem(300, activity.getString(R.string.Menu_Resume));
        addTextItem(1, activity.getString(R.string.Menu_Restart));
        // Without the debug flag, Finish is left out and the menu has four items.
        if (DebugFlags.debugEnabled) {
            addTextItem(302, activity.getString(R.string.Menu_Finish));
        }
        addTextItem(4, activity.getString(R.string.Options));
        addTextItem(3, activity.getString(R.string.Menu_Main));

        buildAnimations();
    }
}
