/*
 * AndEngine Text that can serve as a menu item and reports the fixed id given at construction. Its
 * appearance does not change when it is selected or unselected.
 */
package com.elvovo.scene;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class MenuItemText extends Text implements IMenuItem {

	private final int itemId;
	
	public MenuItemText(final int id, final IFont font, final String text, final VertexBufferObjectManager vbo) {
		// The text starts at position (0, 0).
		super(0, 0, font, text, vbo);
		this.itemId = id;
	}

	@Override
	public final int getID() {
		return itemId;
	}

	/**
	 * Selecting or unselecting leaves the text unchanged.
	 */
	@Override
	public final void onSelected() {
	}

	@Override
	public final void onUnselected() {
	}

}
