package com.elvovo.moopa.view.level;

/**
 * A listener for selecting a level.
 */
public interface LevelSelectListener {
    /**
     * Notifies that a level was selected.
     * 
     * @param level Level
     */
    void onLevelSelected(int level);
}
