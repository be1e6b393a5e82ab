package com.elvovo.moopa.view.scene.menu;

import android.app.Activity;

import com.elvovo.moopa.R;
import com.elvovo.moopa.view.resources.GameResources;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The main menu, with buttons to play, open the options and quit.
 */
public final class MainMenu extends MenuBase {
    /**
     * Constructor.
     * 
     * @param activity Activity
     * @param theme Theme
     * @param pCamera Camera
     * @param pOnMenuItemClickListener Menu click listener
     * @param name Title
     * @param pVertexBufferObjectManager Vertex buffer manager
     */
    public MainMenu(Activity activity,
            GameResources theme,
            Camera pCamera,
            IOnMenuItemClickListener pOnMenuItemClickListener,
            String name,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        // Uses the same background and fonts as ThemedMenuScene, passed straight to MenuBase.
        super(theme.getBackground(),
                theme.getFont(12),
                theme.getFont(11),
                pCamera, pOnMenuItemClickListener, pVertexBufferObjectManager);

        addTitle(name);

        addSpacer();

        // 665 play and 666 quit are unique to this menu. 4 opens options, as in PauseMenu.
        addTextItem(665, activity.getString(R.string.Menu_Play));
        addTextItem(4, activity.getString(R.string.Options));
        addTextItem(666, activity.getString(R.string.Menu_Quit));

        addSpacer();

        buildAnimations();
    }
}
