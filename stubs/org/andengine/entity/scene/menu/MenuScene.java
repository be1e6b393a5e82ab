/* Stand-in for the AndEngine GLES2 engine: a scene of menu items. A touch going down on an item
 * selects it; going up on the selected item clicks it. */
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.animator.AlphaMenuAnimator;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene implements IOnAreaTouchListener, IOnSceneTouchListener {
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private final Camera mCamera;
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	/**
	 * The default animator here only places the items in a column, whereas AndEngine's
	 * AlphaMenuAnimator also fades the items in.
	 */
	private AlphaMenuAnimator mMenuAnimator = new AlphaMenuAnimator(0);
	private IMenuItem mSelectedMenuItem;

	public MenuScene(final Camera pCamera, final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mCamera = pCamera;
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
		this.setOnSceneTouchListener(this);
		this.setOnAreaTouchListener(this);
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/**
	 * Takes the concrete AlphaMenuAnimator, whereas AndEngine's MenuScene takes any IMenuAnimator.
	 */
	public void setMenuAnimator(final AlphaMenuAnimator pMenuAnimator) {
		this.mMenuAnimator = pMenuAnimator;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.attachChild(pMenuItem);
		this.registerTouchArea(pMenuItem);
	}

	public void buildAnimations() {
		this.mMenuAnimator.buildAnimations(this.mMenuItems, this.mCamera.getWidth(), this.mCamera.getHeight());
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		final IMenuItem menuItem = (IMenuItem) pTouchArea;
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
		case TouchEvent.ACTION_MOVE:
			if (this.mSelectedMenuItem != menuItem) {
				this.unselect();
				this.mSelectedMenuItem = menuItem;
				menuItem.onSelected();
			}
			// Selecting does not take the touch, so the scene's own listener hears it too.
			return false;
		case TouchEvent.ACTION_UP:
			final boolean clicked = this.mSelectedMenuItem == menuItem && this.mOnMenuItemClickListener != null
					&& this.mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pTouchAreaLocalX, pTouchAreaLocalY);
			this.unselect();
			return clicked;
		default:
			this.unselect();
			return false;
		}
	}

	/** A touch off the items ends a selection. */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		if (!pSceneTouchEvent.isActionDown()) {
			this.unselect();
		}
		return false;
	}

	private void unselect() {
		if (this.mSelectedMenuItem != null) {
			this.mSelectedMenuItem.onUnselected();
			this.mSelectedMenuItem = null;
		}
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
