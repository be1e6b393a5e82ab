/*
 * Fills a slot in a menu's item list with an invisible, non-updating 100 by 70 rectangle, so menus
 * can leave gaps between items.
 */
package com.elvovo.moopa.view.scene.menu;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Spacer to separate menu items.
 */
final class MenuSpacer extends Rectangle implements IMenuItem {

    final MenuBase owner;

    public MenuSpacer(MenuBase pMenuScene,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(0, 0, 100, 70, pVertexBufferObjectManager);
        owner = pMenuScene;
        setAlpha(0);
        setIgnoreUpdate(true);
    }

    @Override
    public int getID() {
        // The ID -2 keeps spacers apart from the title's -1 and from the real item IDs.
        return -2;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onUnselected() {
    }
}
