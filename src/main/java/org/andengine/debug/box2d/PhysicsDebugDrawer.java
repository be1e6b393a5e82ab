package org.andengine.debug.box2d;

import android.graphics.Color;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Ellipse;
import org.andengine.entity.primitive.PolyLine;
import org.andengine.entity.shape.Shape;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This class visualizes the physics bodies from the physics world it is initialized with.
 * 
 */
public final class PhysicsDebugDrawer extends Entity {

	// ===========================================================
	// Fields
	// ===========================================================

	/**
	 * Holds the physics world that contains all physics bodies.
	 */
	private PhysicsWorld physicsWorld;

	/**
	 * Holds the bodies that should be removed at the next update.
	 */
	private Queue removedBodies = new LinkedList();

	/**
	 * Maps all physics bodies of the physics world to a list of shapes that visualize it.
	 */
	private HashMap bodyShapes = new HashMap();

	/**
	 * Maps all bodies to whether they have been visited during the current update.
	 */
	private HashMap bodyVisited = new HashMap();

	/**
	 * Maps all shapes of sensor objects to an internal boolean.
	 */
	private HashMap sensorShapes = new HashMap();
	
	/**
	 * The vertex buffer object manager used for the created shapes. 
	 */
	private VertexBufferObjectManager vertexBufferManager;
	
	/**
	 * Colors for awake bodies, sensors and all other bodies. 
	 */
	private int awakeColor = Color.rgb(255, 0, 0);
	private int sensorColor = Color.rgb(55, 55, 255);	
	private int sleepingColor = Color.rgb(180,180,180);
	
	// ===========================================================
	// Constructors
	// ===========================================================

	/**
	 * Creates a new physics debug drawer from a physics world.
	 * 
	 * @param pPhysicsWorld
	 *            Is the physics world to create the physics debug drawer from.
	 * @param pVertexBufferObjectManager
	 *            Is the vertex buffer object manager used for the created shapes.
	 */
	public PhysicsDebugDrawer(final PhysicsWorld pPhysicsWorld, VertexBufferObjectManager pVertexBufferObjectManager) {
		this.physicsWorld = pPhysicsWorld;
		this.vertexBufferManager = pVertexBufferObjectManager;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * Creates a shape that visualizes the given fixture.
	 * 
	 * @param pFixture
	 *            Is a fixture with a polygon shape.
	 * @return the poly line in pixels, or null if the fixture has no shape
	 */
	private Shape createPolyLine(final Fixture pFixture) {
		final PolygonShape polygonShape = ((PolygonShape) pFixture.getShape());

		// A fixture that reports no shape gets no visual; the caller skips null results.
		if(polygonShape == null) {
			return null;
		}else{
			final int vertexCount = polygonShape.getVertexCount();
			float X[] = new float[vertexCount];
			float Y[] = new float[vertexCount];
			final Vector2 vector = new Vector2();
			// Vertices stay in body-local coordinates; the body's position and rotation are
			// applied to the whole line on each update.
			for(int i = 0; i < polygonShape.getVertexCount(); i++) {
				polygonShape.getVertex(i, vector);
				// Box2D works in meters and this uses 32 pixels per meter, so a vertex at 1.5 m
				// lands at 48 px.
				X[i] = vector.x * 32.0f;
				Y[i] = vector.y * 32.0f;
			}
			return new PolyLine(0, 0, X, Y, vertexBufferManager);
		}
	}

	@Override
	public final void onManagedUpdate(final float pSecondsElapsed) {
		Iterator<Body> bodies;

		/* Let all bodies to be untouched. */
		final Set<Body> allkeys = bodyShapes.keySet();
		// Marking every known body unvisited first means a body the world no longer returns keeps
		// false and is removed below.
		final Iterator<Body> iter = allkeys.iterator();
		while(iter.hasNext()) {
			final Body key = iter.next();
			bodyVisited.put(key, false);
		}

		/* Loop the physics world bodies. */
		bodies = physicsWorld.getBodies();
		while(bodies.hasNext()) {
			final Body body = bodies.next();

			/* Add new bodies. */
			if(!bodyShapes.containsKey(body)) {
				// Shapes are built only when a body is first seen; fixtures added to it later get
				// no shape.
				bodyShapes.put(body, new ArrayList());
				bodyVisited.put(body, false);

				/* Create the fixture shapes. */
				final Iterator<Fixture> fixturelist = body.getFixtureList().iterator();
				while(fixturelist.hasNext()) {
					Shape newShape = null;
					final Fixture fixture = fixturelist.next();
		
					// Only polygon and circle fixtures are drawn; other shape types leave newShape
					// null and are skipped.
					if(fixture.getShape() instanceof PolygonShape) {
						newShape = createPolyLine(fixture);
					} else if (fixture.getShape() instanceof CircleShape) {
						final CircleShape circle  = (CircleShape) fixture.getShape();
						final Vector2 pos = circle.getPosition();
						final float radius = circle.getRadius() * 32.0f;
						newShape = new Ellipse(pos.x, pos.y, radius, radius, vertexBufferManager);
					}
		
					if (newShape != null) {
						((ArrayList) bodyShapes.get(body)).add(newShape);
		
						if (fixture.isSensor()) {
							// Sensor marking is keyed by the shape, not by the fixture or the
							// body.
							sensorShapes.put(newShape, true);
						}
		
						this.attachChild(newShape);
					}
				}
			}

			/* Update the fixture shapes. */
			bodyVisited.put(body, true);
			final ArrayList bodyshapelist = ((ArrayList) bodyShapes.get(body));
			final int shapecount = bodyshapelist.size();
			for(int i = 0; i < shapecount; i++) {
				/* Update the attributes of the shape. */
				final Shape shape = (Shape)bodyshapelist.get(i);
				shape.setAlpha(0.35f);

				if (this.sensorShapes.containsKey(shape)) {
					shape.setColor(Color.red(this.sensorColor), Color.green(this.sensorColor), Color.blue(this.sensorColor));
				} else if (body.isAwake()) {
					shape.setColor(Color.red(this.awakeColor), Color.green(this.awakeColor), Color.blue(this.awakeColor));
				} else {
					shape.setColor(Color.red(this.sleepingColor), Color.green(this.sleepingColor), Color.blue(this.sleepingColor));
				}

				/* Update the position and the rotation. */
				shape.setRotationCenter(body.getMassData().center.x * 32.0f, body.getMassData().center.y
						* 32.0f);
				// Box2D angles are in radians and the entity expects degrees, so PI/2 gives 90.
				shape.setRotation((float) (body.getAngle() * (180.0 / Math.PI)));
				// Uses the same 32 pixels per meter as the vertices, so a body at (2, 3) m is
				// drawn at (64, 96).
				shape.setPosition(body.getPosition().x * 32.0f, body.getPosition().y
						* 32.0f);
			}
		}

		/* All untouched bodies have been removed, delete their shapes. */
		final Set<Body> allkeys2 = bodyShapes.keySet();
		final Iterator<Body> iter2 = allkeys2.iterator();
		while(iter2.hasNext()) {
			final Body key = iter2.next();
			// A body with no flag or with a false flag was not returned by the world during this
			// update.
			if (bodyVisited.get(key) != null) {
				boolean value = (Boolean)bodyVisited.get(key);
				if (value == true)
					continue;
			}

			/* Remove all shapes of this body. */
			final ArrayList removeshapes = (ArrayList)bodyShapes.get(key);
			for(int i=0;i<removeshapes.size();i++) {
				this.detachChild((Shape)removeshapes.get(i));
			}
			// Removal is deferred: taking keys out of bodyShapes while its key set is being
			// iterated would throw ConcurrentModificationException.
			this.removedBodies.add(key);
		}
		final Iterator removeidx = this.removedBodies.iterator();
		while(removeidx.hasNext()) {
			bodyShapes.remove(removeidx.next());
		}
		// Emptied so the next update starts with no pending removals.
		this.removedBodies.clear();
	}
}
