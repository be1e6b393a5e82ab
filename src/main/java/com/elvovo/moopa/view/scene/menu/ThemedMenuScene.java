package com.elvovo.moopa.view.scene.menu;

import com.elvovo.moopa.view.resources.GameResources;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A menu scene using the theme's background and fonts.
 */
public class ThemedMenuScene extends MenuBase {
    /**
     * Constructor.
     * 
     * @param theme Theme
     * @param pCamera Camera
     * @param pOnMenuItemClickListener Click listener
     * @param pVertexBufferObjectManager Vertex buffer manager
     */
    public ThemedMenuScene(GameResources theme, Camera pCamera,
            IOnMenuItemClickListener pOnMenuItemClickListener,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        // Titles use theme font 12 and items use font 11. The listener may be null when the
        // subclass registers itself later, as OptionsScene does.
        super(theme.getBackground(),
                theme.getFont(12),
                theme.getFont(11),
                pCamera, pOnMenuItemClickListener, pVertexBufferObjectManager);
    }
}
