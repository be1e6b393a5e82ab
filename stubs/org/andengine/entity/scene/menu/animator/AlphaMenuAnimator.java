/* Stand-in for the AndEngine GLES2 engine: lays the items out in a centred column, top to bottom in the order added, with the given
 * spacing between them, and shows them fully opaque unless an item set its own alpha. */
package org.andengine.entity.scene.menu.animator;

import java.util.List;

import org.andengine.entity.scene.menu.item.IMenuItem;

public class AlphaMenuAnimator {
	private final float mMenuItemSpacing;

	public AlphaMenuAnimator(final float pMenuItemSpacing) {
		this.mMenuItemSpacing = pMenuItemSpacing;
	}

	public void buildAnimations(final List<IMenuItem> pMenuItems, final float pCameraWidth, final float pCameraHeight) {
		float height = this.mMenuItemSpacing * (pMenuItems.size() - 1);
		for (final IMenuItem item : pMenuItems) {
			height += item.getHeight();
		}
		float y = (pCameraHeight - height) / 2;
		for (final IMenuItem item : pMenuItems) {
			item.setPosition((pCameraWidth - item.getWidth()) / 2, y);
			y += item.getHeight() + this.mMenuItemSpacing;
		}
	}
}
