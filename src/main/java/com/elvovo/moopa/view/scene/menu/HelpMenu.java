/*
 * Shows a help overlay above the game with five icon and text pairs, a Continue item and a dimmed
 * backdrop. The icons come from the theme at fixed spots and are then scaled. Their descriptions
 * sit at x = 240 on rows 70 apart, starting at y = 30. Any press on the scene is reported to the
 * listener as a click on the Continue item, so tapping anywhere leaves the help.
 */
package com.elvovo.moopa.view.scene.menu;

import android.app.Activity;

import com.elvovo.scene.MenuItemText;
import com.elvovo.moopa.R;
import com.elvovo.moopa.view.resources.GameResources;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The help menu.
 */
public final class HelpMenu extends ThemedMenuScene {

    private final GameResources resources;
    private final IOnMenuItemClickListener listener;
    private MenuItemText continueItem;

    /**
     * Help menu constructor.
     * 
     * @param activity Activity
     * @param pTheme Theme
     * @param pCamera Camera
     * @param pOnMenuItemClickListener Menu click listener
     * @param pVertexBufferObjectManager Vertex buffer manager
     */
    public HelpMenu(Activity activity,
            GameResources pTheme, Camera pCamera,
            IOnMenuItemClickListener pOnMenuItemClickListener,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pTheme, pCamera, pOnMenuItemClickListener, pVertexBufferObjectManager);
        resources = pTheme;
        listener = pOnMenuItemClickListener;
        // This keeps the game visible behind a black layer with 0.7 alpha instead of the theme
        // background.
        dimBackground();

        // bombScale and iconScale match now but can be tuned apart.
        final float bombScale = 1.5f;
        final float iconScale = 1.5f;
        final float buttonScale = 0.4f;
        final float playerScale = 1.4f;
        addHelpEntry(30, pTheme.createBomb(160, 40), activity.getString(R.string.Help_200), bombScale);
        addHelpEntry(100, pTheme.createLargeBomb(150, 100), activity.getString(R.string.Help_300),
                iconScale);
        addHelpEntry(170, pTheme.createTiledSprite(1, 150, 170), activity.getString(R.string.Help_Die),
                iconScale);
        addHelpEntry(240, pTheme.createFlyingPlayer(150, 240), activity.getString(R.string.Help_Tilt),
                playerScale);
        addHelpEntry(310, pTheme.createButton(110, 275), activity.getString(R.string.Help_Jump), 
                buttonScale);

        // The four spacers are each 70 units tall, and they push the menu items down below the
        // help rows.
        addSpacer();
        addSpacer();
        addSpacer();
        addSpacer();

        // The item with ID 330 is kept so onSceneTouchEvent can pass it to the listener.
        continueItem = addTextItem(330, activity.getString(R.string.Menu_Continue));

        buildAnimations();

        setOnSceneTouchListener(this);
    }

    /**
     * The text goes at the row's y, while the icon keeps the position it was created with.
     */
    private void addHelpEntry(int y, IEntity icon, String description, float scale) {
        icon.setScale(scale);
        attachChild(icon);
        attachChild(resources.createText(240, y, description));
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        if (pSceneTouchEvent.isActionDown()) {
            // A down press is reported as a Continue click with local coordinates 0, 0, and the
            // event then still goes through the menu's own handling.
            listener.onMenuItemClicked(this, continueItem, 0, 0);
        }
        return super.onSceneTouchEvent(pScene, pSceneTouchEvent);
    }
}
