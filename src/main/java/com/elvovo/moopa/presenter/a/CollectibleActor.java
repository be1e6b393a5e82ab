/*
 * Actor of type 2 with an animated sprite, an active flag that can only be turned on, and an order
 * number that sets how collectibles sort.
 */
package com.elvovo.moopa.presenter.a;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.AnimatedSprite;

public final class CollectibleActor extends BaseActor implements Comparable {
	
	private final int order;
	private boolean active;
	
	public CollectibleActor(Body body, AnimatedSprite shape, int order) {
		super(2, body, shape);
		
		this.order = order;
	}
	
	public void markActive() {
		this.active = true;
	}
	
	public boolean isActive() {
		return this.active;
	}

	@Override
	public int compareTo(Object o) {
		final CollectibleActor other = (CollectibleActor) o;
		// Three-way compare on order: 2 against 5 gives -1 and 5 against 5 gives 0; any argument
		// that is not a CollectibleActor fails at the cast.
		return this.order < other.order ? -1 : (this.order == other.order) ? 0 : 1;
	}
}
