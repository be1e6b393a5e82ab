/* Stand-in for the AndEngine GLES2 Box2D extension: the connectors a PhysicsWorld updates. */
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {

	private static final long serialVersionUID = 1L;

	/** The first connector of that shape, or null. */
	public PhysicsConnector findPhysicsConnectorByShape(final IEntity pShape) {
		for (final PhysicsConnector connector : this) {
			if (connector.mShape == pShape) {
				return connector;
			}
		}
		return null;
	}
}
