/*
 * Actor of type 3 built from a body and an animated sprite.
 */
package com.elvovo.moopa.presenter.a;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.AnimatedSprite;

public final class FlyingActor extends BaseActor {
	
	public FlyingActor(Body body, AnimatedSprite shape) {
		super(3, body, shape);
	}
}
