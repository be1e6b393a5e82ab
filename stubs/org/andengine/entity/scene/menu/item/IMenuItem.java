/* Stand-in for the AndEngine GLES2 engine: an entry of a menu scene, hit by its bounds. */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IMenuItem extends IEntity, ITouchArea {
	int getID();

	float getWidth();

	float getHeight();

	void onSelected();

	void onUnselected();
}
