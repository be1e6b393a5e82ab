package com.elvovo.moopa.view.scene.menu;

import com.elvovo.scene.MenuItemText;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.entity.scene.menu.animator.AlphaMenuAnimator;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The base menu scene that all others must extend.
 */
public abstract class MenuBase extends MenuScene {

    private final Font titleFont;
    private final Font itemFont;
    private final VertexBufferObjectManager bufferManager;

    protected MenuBase(IBackground background, Font pTitleFont, Font pItemFont, Camera pCamera,
            IOnMenuItemClickListener pOnMenuItemClickListener,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pCamera, pOnMenuItemClickListener);

        titleFont = pTitleFont;
        itemFont = pItemFont;
        bufferManager = pVertexBufferObjectManager;

        setBackground(background);
        // 10 is the spacing the animator leaves between items.
        setMenuAnimator(new AlphaMenuAnimator(10));
    }

    /**
     * Adds a text item to the menu.
     * 
     * @param pID ID
     * @param pText Text
     * @return the created item
     */
    protected final MenuItemText addTextItem(final int pID, final String pText) {
        MenuItemText item = new MenuItemText(pID, itemFont, pText, bufferManager);
        // Grows to 1.2 when selected and back to 1.0 otherwise. The undecorated item is returned
        // so callers can change its text later.
        addMenuItem(new ScaleMenuItemDecorator(item,
                1.2f, 1.0f));
        return item;
    }

    /**
     * Adds a spacer to the menu.
     */
    protected final void addSpacer() {
        // Subclasses call buildAnimations only after all items and spacers are added, since these
        // calls set the order.
        addMenuItem(new MenuSpacer(this, bufferManager));
    }

    /**
     * Adds the title with the title font.
     * 
     * @param name Title name
     */
    protected final void addTitle(String name) {
        // ID -1 marks the title and -2 marks spacers, so they never clash with real item IDs.
        addMenuItem(new MenuItemText(-1, titleFont, name, bufferManager));
    }

    /**
     * Add a black background so the menu displays correctly
     * over the game.
     */
    protected final void dimBackground() {
        // Covers the camera view with 70% black. The scene background is disabled so the game
        // stays visible beneath.
        Rectangle backgroundItem = new Rectangle(0, 0,
                getCamera().getWidth(), getCamera().getHeight(), bufferManager);
        backgroundItem.setColor(0, 0, 0);
        backgroundItem.setAlpha(0.7f);
        attachChild(backgroundItem);
        setBackgroundEnabled(false);
    }
}
