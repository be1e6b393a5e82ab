/* Stand-in for the AndEngine GLES2 engine: a node of the scene tree. */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * AndEngine's IEntity declares many more members, such as setX and sortChildren; this keeps a
 * subset.
 */
public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getRotation();

	void setRotation(float pRotation);

	void setScale(float pScale);

	float getScaleX();

	float getAlpha();

	void setAlpha(float pAlpha);

	void setColor(float pRed, float pGreen, float pBlue);

	boolean isVisible();

	void setVisible(boolean pVisible);

	int getZIndex();

	IEntity getParent();

	void setParent(IEntity pParent);

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	boolean detachSelf();

	void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	float[] convertLocalToSceneCoordinates(float pX, float pY);

	void onUpdate(float pSecondsElapsed);
}
