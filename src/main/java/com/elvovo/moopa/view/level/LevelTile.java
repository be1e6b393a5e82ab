package com.elvovo.moopa.view.level;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A tile for selecting a level.
 */
public final class LevelTile extends Rectangle {
    /**
     * Level index as given; LevelSelectScene passes the zero-based record index and shows index +
     * 1.
     */
    private final int level;
    /**
     * Fixed when the tile is built; LevelSelectScene rebuilds all tiles to show a change in
     * progress.
     */
    private final boolean unlocked;

    /**
     * Constructor.
     * 
     * @param x x
     * @param y y
     * @param width Width
     * @param height Height
     * @param level Level
     * @param unlocked If it is unlocked
     * @param pVertexBufferObjectManager Vertex buffer object manager
     */
    public LevelTile(final float x, final float y, final float width, 
            final float height, final int level, final boolean unlocked,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(x, y, width, height, pVertexBufferObjectManager);
        this.level = level;
        this.unlocked = unlocked;
    }

    /**
     * Returns the level.
     * 
     * @return the level
     */
    public int getLevel() {
        return level;
    }

    /**
     * Returns if the level is unlocked.
     * 
     * @return true if it is unlocked
     */
    public boolean isUnlocked() {
        return unlocked;
    }
}
