/*
 * Shared tuning values: tilt bounds built from a threshold and a hysteresis band, and the Box2D
 * fixture definitions (density, elasticity, friction) passed when bodies are created, one of them
 * a sensor.
 */
package com.elvovo.moopa.presenter;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.extension.physics.box2d.PhysicsFactory;

public final class PhysicsConstants {
   static float tiltThreshold = 0.7f;
   static float tiltHysteresis = 0.3f;

   /**
    * Computed once at class load from the two fields above, which must stay declared first: 0.7 ±
    * 0.15 gives 0.55 and 0.85, and later changes to those fields do not move the bounds.
    */
   public final static float tiltMinBound = tiltThreshold - (tiltHysteresis / 2);
   public final static float tiltMaxBound = tiltThreshold + (tiltHysteresis / 2);

   /**
    * Each FixtureDef here is one shared instance handed to every body of that kind; this one goes
    * to the player body.
    */
   public final static FixtureDef ballFixture
         = PhysicsFactory.createFixtureDef(2.5f, //density
                                           0.0f,  //elasticity
                                           0.05f   //friction
   );

   /**
    * Passed for ball bodies.
    */
   public final static FixtureDef blockFixture
         = PhysicsFactory.createFixtureDef(0.6f,  //density
                                           0.0f,  //elasticity
                                           0.2f   //friction
   );

   /**
    * Passed for coin bodies.
    */
   public final static FixtureDef coinFixture = PhysicsFactory.createFixtureDef(2.0f, //density
                                                                                0,  //elasticity
                                                                                0.3f   //friction
   );

   /**
    * The fourth argument makes it a sensor: overlaps still reach ContactHandler, but there is no
    * collision response.
    */
   public final static FixtureDef sensorFixture
         = PhysicsFactory.createFixtureDef(0f,  //density
                                           0.0f,  //elasticity
                                           0f,   //friction
                                           true);
   public final static FixtureDef heavyFixture
         = PhysicsFactory.createFixtureDef(20f,  //density
                                           0.0f,  //elasticity
                                           0.05f   //friction
   );
}
