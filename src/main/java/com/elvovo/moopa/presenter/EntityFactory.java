/*
 * Builds game actors by pairing an AndEngine sprite or shape with a Box2D body in the shared
 * physics world. Each actor is stored as its body's user data so ContactHandler can read its type,
 * and the visual is attached to the level scene. init must run first to set the static instance
 * that callers reach the factory through. Sprites are placed so the given y is their bottom edge,
 * bodies are circles centred on the visual, and bodies that move get a PhysicsConnector so the
 * visual follows them.
 */
package com.elvovo.moopa.presenter;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.elvovo.moopa.presenter.a.BaseActor;
import com.elvovo.moopa.presenter.a.CollectibleActor;
import com.elvovo.moopa.presenter.a.FlyingActor;
import com.elvovo.moopa.presenter.a.LauncherActor;
import com.elvovo.moopa.presenter.a.a.ParticleEffect;
import com.elvovo.moopa.view.level.LevelScene;
import com.elvovo.moopa.view.resources.GameResources;

import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public final class EntityFactory {

   /**
    * Null until init is called; each later init replaces it with a factory bound to the new world,
    * scene and resources.
    */
   public static EntityFactory instance = null;
   private LevelScene scene;
   private GameResources spriteFactory;
   private PhysicsWorld physicsWorld;

   private EntityFactory(PhysicsWorld world, LevelScene scene, GameResources spriteFactory) {
      this.physicsWorld = world;
      this.scene = scene;
      this.spriteFactory = spriteFactory;
   }

   public static void init(PhysicsWorld world, LevelScene scene, GameResources spriteFactory) {
      instance = new EntityFactory(world, scene, spriteFactory);
   }

   /**
    * Makes a dynamic circle body with radius 45% of the scaled sprite width, heavy linear damping
    * and fixed rotation; e.g. a 64 px wide sprite gets a 28.8 px radius.
    */
   public final FlyingActor createBall(int type, float xInLevel, float yInLevel) {
      AnimatedSprite s = this.spriteFactory.createTiledSprite(type, xInLevel, yInLevel);
      // Lifting the sprite by its height makes yInLevel its bottom edge instead of its top.
      s.setPosition(xInLevel, yInLevel - (s.getHeight()));
      // Centres are read after the move, so the body starts under the repositioned sprite.
      float[] centers = s.getSceneCenterCoordinates();
      float centerX = centers[0];
      float centerY = centers[1];
      Body b = PhysicsFactory.createCircleBody(this.physicsWorld,
                                                             centerX,
                                                             centerY,
                                                             s.getWidthScaled() * .45f,
                                                             s.getRotation(), BodyDef.BodyType.DynamicBody,
                                                             PhysicsConstants.blockFixture);
      b.setLinearDamping(10.0f);
      b.setFixedRotation(true);
      // The connector copies the body's position and rotation onto the sprite on each physics
      // update.
      this.physicsWorld.registerPhysicsConnector(new PhysicsConnector(s, b, true, true));
      FlyingActor actor = new FlyingActor(b, s);
      // ContactHandler casts this user data to BaseActor to read the type.
      b.setUserData(actor);
      this.scene.addEntity(s);
      // A negative z-index places the ball behind entities at index 0 once the scene's children
      // are sorted by z.
      s.setZIndex(-1);
      return actor;
   }

   public final CollectibleActor createTarget(float x, float y, int order) {
      AnimatedSprite sprite = this.spriteFactory.createBomb(x, y);

      // Same bottom-edge placement as createBall, with a smaller 40% radius for the body below.
      sprite.setPosition(x, y - sprite.getHeight());
      float[] centers = sprite.getSceneCenterCoordinates();
      float centerX = centers[0];
      float centerY = centers[1];
      // The body is a static sensor with no connector, so it reports overlaps but never moves or
      // blocks. The order goes to the actor only.
      Body body = PhysicsFactory.createCircleBody(this.physicsWorld,
                                                                         centerX,
                                                                         centerY,
                                                                         sprite.getWidthScaled() * .4f,
                                                                         sprite.getRotation(),
                                                                         BodyDef.BodyType.StaticBody,
                                                                         PhysicsConstants.sensorFixture);
      CollectibleActor bodyActor = new CollectibleActor(body, sprite, order);
      body.setUserData(bodyActor);
      this.scene.addEntity(sprite);
      sprite.setZIndex(0);
      return bodyActor;
   }

   /**
    * The hidden sprite only supplies sizes. An invisible rectangle 3 px shorter carries the
    * physics connector, and flyingSprite starts on tile 2.
    */
   public final LauncherActor createPlayer(float x, float y) {
      // Both sprites come from resources and go to the actor; only the rectangle is added to the
      // scene here.
      AnimatedSprite sprite = spriteFactory.createPlayer();
      AnimatedSprite flyingSprite = spriteFactory.createFlyingPlayer(0, 0);
      sprite.setVisible(false);
      // Top-left at (x, y - height), so y is the bottom edge as with the other entities.
      RectangularShape rect = new Rectangle(x, y - sprite.getHeight(), sprite.getWidth(), sprite.getHeight() - 3,
                                            spriteFactory.getEngine().getVertexBufferObjectManager());
      // Alpha 0 keeps the connector-driven rectangle invisible.
      rect.setAlpha(0);

      flyingSprite.setCurrentTileIndex(2);
      float width = sprite.getWidth() * .6f;
      float height = sprite.getHeight() * .9f;
      // Half extents negated toward the lower-left and divided by 32, the same scale as the
      // 0.03125 factors below; e.g. a 64 px wide sprite gives width 38.4 and hWidth -0.6.
      float hWidth = -(width / 2) / 32f;
      float hHeight = -((height / 2) - 2) / 32f;
      // polygon outline in meters; the body below is created as a circle
      Vector2[] vertices = {
            new Vector2(.3f * ((0.03125f * width) + hWidth), .15625f + hHeight),
            new Vector2((0.03125f * width) + hWidth, -.15625f + hHeight + (0.03125f * height)),
            new Vector2((width * 0.03125f) + (-.15625f + hWidth), (0.03125f * height) + hHeight),
            new Vector2(.15625f + hWidth, (0.03125f * height) + hHeight),
            new Vector2(hWidth, (height * 0.03125f) + (-.15625f + hHeight)),
            new Vector2(hWidth * .3f, hHeight + .15625f),};

      float centerX = sprite.getWidth() / 2;

      // Circle centred horizontally on the rectangle and half a sprite height above y, with radius
      // 35% of the scaled width.
      Body b = PhysicsFactory.createCircleBody(this.physicsWorld, centerX + x,
                                                             y - sprite.getHeight() / 2,
                                                             sprite.getWidthScaled() * .35f,
                                                             sprite.getRotation(), BodyDef.BodyType.DynamicBody,
                                                             PhysicsConstants.ballFixture);

      LauncherActor hero = new LauncherActor(b, rect, sprite, flyingSprite);
      // Damping is light here, against 10 for balls, so the player keeps most of its momentum.
      b.setLinearDamping(0.1f);
      b.setAngularDamping(0.1f);
      b.setFixedRotation(true);
      // This LauncherActor is what ContactHandler casts when checking the player's contact normal.
      b.setUserData(hero);

      // The connector drives the invisible rectangle, not either sprite.
      this.physicsWorld.registerPhysicsConnector(new PhysicsConnector(rect, b, true, true));
      this.scene.addEntity(rect);
      return hero;
   }

   /**
    * Creates a spark particle system, attaches it to the scene, centres its point emitter at (x,
    * y), and passes it with the force and angle to a new ParticleEffect, which is not kept here.
    */
   public final void spawnParticles(float x, float y, float force, float angle) {
      ParticleSystem particleSystem = spriteFactory.createSparkEmitter();
      scene.attachChild(particleSystem);
      // The cast requires the spark emitter to be built with a PointParticleEmitter.
      PointParticleEmitter pointParticleEmitter = (PointParticleEmitter)particleSystem.getParticleEmitter();
      pointParticleEmitter.setCenter(x, y);
      new ParticleEffect(x, y, particleSystem, force, angle, scene);
   }

   public final BaseActor createCoin(float x, float y) {
      AnimatedSprite sprite = spriteFactory.createFloorBomb(x, y);
      sprite.setPosition(x, y - sprite.getHeight());
      float[] vecs = sprite.getSceneCenterCoordinates();
      float centerX = vecs[0];
      float centerY = vecs[1];
      // A dynamic circle whose radius is half the scaled width, so the body spans the full sprite
      // width; the connector below makes the sprite follow it.
      Body b = PhysicsFactory.createCircleBody(physicsWorld,
                                                             centerX,
                                                             centerY,
                                                             sprite.getWidthScaled() * 0.5f,
                                                             sprite.getRotation(),
                                                             BodyDef.BodyType.DynamicBody,
                                                             PhysicsConstants.coinFixture);
      this.physicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite, b, true, true));
      // Type 5 is the coin, which ContactHandler pairs with the player.
      BaseActor actor = new BaseActor(5, b, sprite);
      b.setUserData(actor);

      this.scene.addEntity(sprite);
      sprite.setZIndex(0);
      return actor;
   }

}
