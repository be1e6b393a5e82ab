/*
 * Holds one game actor: a physics body, an integer type fixed at construction, an optional
 * drawable shape, horizontal and vertical direction values, and an ordered list of behaviors. Each
 * call to updateBehaviors runs every behavior's update once, in the order they were added, with
 * the elapsed seconds. Behaviors read and set the direction through the getters and setters.
 */
package com.elvovo.moopa.presenter.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.elvovo.moopa.presenter.a.a.Behavior;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.shape.RectangularShape;

public class BaseActor {
	
	private final Body body;
	private final int type;

	private List<Behavior> behaviors = new ArrayList<Behavior>();
	private int dirX;
	private int dirY;
	private RectangularShape shape;
	
	public BaseActor(int type, Body body) {
		this.type = type;
		this.body = body;
	}
	
	public BaseActor(int type, Body body, RectangularShape shape) {
		this.type = type;
		this.shape = shape;
		this.body = body;
	}
	
	public void updateBehaviors(float pSecondsElapsed){
		for (int i = 0; i < behaviors.size(); i++) {
			behaviors.get(i).update(pSecondsElapsed);
		}
	}
	
	public void addBehavior(Behavior behavior){
		behaviors.add(behavior);
	}
	
	public void setShape(RectangularShape shape) {
		this.shape = shape;
	}
	
	public final boolean hasBehavior(Class behaviorClass) {
		for (int i = 0; i < behaviors.size(); i++) {
			// Matches the exact runtime class only, so a subclass of behaviorClass does not count
			// as a match.
			if (behaviors.get(i).getClass() == behaviorClass) {
				return true;
			}
		}
		return false;
	}

	public void setDirX(int x) {
		this.dirX = x;
	}
	
	public void setDirY(int y) {
		this.dirY = y;
	}

	public Body getBody() {
		return this.body;
	}
	
	public RectangularShape getShape() {
		return this.shape;
	}
	
	public int getType() {
		return  this.type;
	}
	
	public int getDirX() {
		return this.dirX;
	}
	
	public int getDirY() {
		return this.dirY;
	}
	
	public void clearBehaviors() {
		this.behaviors.clear();
	}
}
