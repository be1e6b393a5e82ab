package com.elvovo.moopa.view.scene.menu;

import android.app.Activity;

import com.elvovo.moopa.R;
import com.elvovo.moopa.presenter.LevelProgress;
import com.elvovo.moopa.presenter.LevelRecord;
import com.elvovo.moopa.view.resources.GameResources;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Menu that is shown when the level is completed.
 */
public final class LevelCompletedMenu extends ThemedMenuScene {
    /**
     * Level completed menu constructor.
     * 
     * @param level Level that was just completed
     * @param activity Activity.
     * @param theme Theme
     * @param pCamera Camera
     * @param pOnMenuItemClickListener Click listener
     * @param presenter Level presenter
     * @param pVertexBufferObjectManager Vertex buffer manager
     */
    public LevelCompletedMenu(Activity activity, GameResources theme, Camera pCamera,
            IOnMenuItemClickListener pOnMenuItemClickListener, LevelProgress presenter,
            LevelRecord level, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(theme, pCamera, pOnMenuItemClickListener, pVertexBufferObjectManager);

        // The last level, at index count - 1, gets the game-completed title instead.
        if (level.getIndex() == presenter.getLevelCount() - 1) {
            addTitle(activity.getString(R.string.Menu_GameCompleted));
        } else {
            addTitle(activity.getString(R.string.Menu_LevelCompleted));
        }
        
        // Score and high score on one line, joined by four spaces.
        attachChild(theme.createText(190, 130, String.format(
                activity.getString(R.string.Hud_Score) + " %s    " +
                        activity.getString(R.string.Hud_HighScore) + " %s",
                level.getScore(), level.getMaxScore())));
        
        // Shows the stars earned in this run.
        theme.drawStars(this, level.getCurrentStars(), 350, 80);

        addSpacer();

        // IDs 1 restart, 2 continue and 3 main are shared with GameOverMenu and PauseMenu, so one
        // listener can handle all of them. Screen order follows the calls, not the IDs.
        addTextItem(2, activity.getString(R.string.Menu_Continue));
        addTextItem(1, activity.getString(R.string.Menu_Restart));
        addTextItem(3, activity.getString(R.string.Menu_Main));

        addSpacer();

        buildAnimations();
    }
}
