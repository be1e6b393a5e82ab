package com.elvovo.moopa.view.scene.menu;

import android.app.Activity;

import com.elvovo.moopa.R;
import com.elvovo.moopa.view.resources.GameResources;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The menu that is shown when the game is over.
 */
public final class GameOverMenu extends ThemedMenuScene {
    /**
     * GameOverMenu constructor.
     * 
     * @param activity Activity
     * @param theme Theme
     * @param pCamera Camera
     * @param pOnMenuItemClickListener Click listener
     * @param pVertexBufferObjectManager Vertex buffer manager
     */
    public GameOverMenu(Activity activity,
            GameResources theme, Camera pCamera,
            IOnMenuItemClickListener pOnMenuItemClickListener,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(theme, pCamera, pOnMenuItemClickListener, pVertexBufferObjectManager);
        addTitle(activity.getString(R.string.Menu_GameOver));
        addSpacer();
        // Same IDs as LevelCompletedMenu, but here restart is listed before continue.
        addTextItem(1, activity.getString(R.string.Menu_Restart));
        addTextItem(2, activity.getString(R.string.Menu_Continue));
        addTextItem(3, activity.getString(R.string.Menu_Main));
        addSpacer();
        
        buildAnimations();
    }
}
