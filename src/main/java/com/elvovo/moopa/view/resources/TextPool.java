/*
 * Builds the Text objects that the pool hands to showFloatingText, each drawn with font 0 at 0, 0.
 */
package com.elvovo.moopa.view.resources;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;

import com.elvovo.scene.EntityPool;

final class TextPool extends EntityPool {
	final GameResources owner;
	TextPool(GameResources owner)
	{
		this.owner = owner;
	}
	
	@Override
	protected final Entity createEntity()
	{
	    // showFloatingText sets the real string, position and color on each use.
	    return new Text(0, 0, owner.getFont(0), "000000", owner.engine.getVertexBufferObjectManager());
	}
}
