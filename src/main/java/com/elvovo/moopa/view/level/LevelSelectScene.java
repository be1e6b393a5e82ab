/*
 * Builds a grid of level tiles from LevelProgress, one tile per level and five per row, and turns
 * a press on a tile into a level choice. populateLevels rebuilds every tile and both instruction
 * texts from the current progress, and the constructor calls it once. Presses reach onAreaTouched
 * through the registered tiles. An unlocked tile, or any tile when DebugFlags.debugEnabled is set,
 * is passed to the LevelSelectListener as its zero-based index, while a locked one only plays the
 * fail sound.
 */
package com.elvovo.moopa.view.level;

import android.app.Activity;

import com.elvovo.moopa.R;
import com.elvovo.moopa.presenter.DebugFlags;
import com.elvovo.moopa.presenter.LevelProgress;
import com.elvovo.moopa.presenter.LevelRecord;
import com.elvovo.moopa.presenter.MusicPlayer;
import com.elvovo.moopa.view.resources.GameResources;

import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The scene for selecting levels.
 */
public final class LevelSelectScene extends Scene 
    implements IOnAreaTouchListener, IOnSceneTouchListener {

    private static int COLUMNS = 5;

    private final LevelSelectListener listener;
    private final LevelProgress presenter;
    private final VertexBufferObjectManager bufferManager;
    private final Activity activity;
    private final GameResources theme;

    /**
     * Constructor.
     * 
     * @param activity Activity
     * @param presenter Level presenter
     * @param theme Theme
     * @param listener listener
     * @param pVertexBufferObjectManager Vertex buffer object manager
     */
    public LevelSelectScene(Activity activity, LevelProgress presenter, GameResources theme,
            LevelSelectListener listener,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        this.activity = activity;

        this.presenter = presenter;
        this.listener = listener;
        bufferManager = pVertexBufferObjectManager;

        setBackground(theme.getBackground());
        this.theme = theme;

        // This must run after theme, presenter and bufferManager are assigned, since
        // populateLevels reads all three.
        populateLevels();

        setOnSceneTouchListener(this);
        setOnAreaTouchListener(this);
        setOnAreaTouchTraversalFrontToBack();
    }

    /**
     * Adds the level buttons.
     */
    public void populateLevels() {
        // Clearing children and touch areas first lets this be called again without leaving
        // duplicate tiles or stale touch areas.
        detachChildren();
        clearTouchAreas();

        for (int i = 0; i < presenter.getLevelCount(); i++) {
            int x = i % COLUMNS;
            int y = i / COLUMNS;
            LevelRecord level = presenter.getLevel(i);
            // With five columns this is (50 + 580) / 5 = 126, so a row spans 5 * 126 plus 4 gaps
            // of 10, which is 670 units starting at x = 70.
            int width = (COLUMNS * 10 + 580) / COLUMNS;
            // Tile i = 7 sits at column 2, row 1, so x = 70 + 252 + 20 = 342 and y = 60 + 126 + 10
            // = 196. A level is unlocked up to one past the last enabled level, so with the last
            // enabled level at 2, levels 0 to 3 are open.
            LevelTile tile = new LevelTile(
                    70 + width * x + 10 * x,
                    60 + width * y + 10 * y,
                    width, width,
                    level.getIndex(), level.getIndex() <= presenter.getLastEnabledLevel() + 1,
                    bufferManager);
            
            tile.setAlpha(0.5f);
            // Gray out the locked levels
            if (tile.isUnlocked()) {
                tile.setColor(0.5f, 0.5f, 0.5f);
            } else {
                tile.setColor(0.2f, 0.2f, 0.2f);
            }

            // The label shows the index plus one, so level 0 reads as 1.
            tile.attachChild(new Text(10, 5, theme.getFont(1),
                    Integer.toString(level.getIndex() + 1), bufferManager));
            if (tile.isUnlocked()) {
                int stars = level.getStars();
                // Stars appear only on unlocked tiles, drawn at y = 126 - 50 = 76 inside the tile.
                theme.drawStars(tile, stars, 0, width - 50);
            }

            attachChild(tile);
            registerTouchArea(tile);
        }

        // Attach the instructions
        attachChild(new Text(10, 5, theme.getFont(12),
                activity.getString(R.string.Hud_Level1), bufferManager));
        attachChild(new Text(10, 350, theme.getFont(12),
                activity.getString(R.string.Hud_Level2), bufferManager));
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (pSceneTouchEvent.getAction()) {
            case TouchEvent.ACTION_DOWN:
                // The cast holds because only LevelTile instances are registered as touch areas.
                LevelTile card = (LevelTile) pTouchArea;

                if (card.isUnlocked() || DebugFlags.debugEnabled) {
                    MusicPlayer.getInstance().playLowHurray();
                    listener.onLevelSelected(card.getLevel());
                } else {
                    MusicPlayer.getInstance().playFail();
                }
                break;
        }
        // Returning true for every action, and not only ACTION_DOWN, marks each touch on a tile as
        // handled.
        return true;
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        return false;
    }
}
