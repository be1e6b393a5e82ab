/*
 * Box2D contact listener that classifies each new contact by the integer types of the two bodies'
 * BaseActor user data and reacts to each known pair. For most pairs it disables the contact and
 * queues a Runnable on the AndEngine update thread rather than acting inside the physics callback.
 * Those tasks reach back into the handler's package-visible listener when they run. Contacts where
 * either body has no user data are ignored, and the end, pre-solve and post-solve callbacks do
 * nothing.
 */
package com.elvovo.moopa.presenter;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.WorldManifold;
import com.elvovo.logging.DebugLog;
import com.elvovo.moopa.presenter.a.BaseActor;
import com.elvovo.moopa.presenter.a.LauncherActor;

import org.andengine.engine.Engine;

public final class ContactHandler implements ContactListener {

   private final Engine engine;

   /**
    * Package-visible so the queued tasks can read it when they run.
    */
   GameEventListener listener;

   public ContactHandler(Engine engine, GameEventListener eventListener) {
      this.engine = engine;
      listener = eventListener;
   }

   /**
    * True when the two types form the wanted pair in either order, because fixture order is not
    * fixed; e.g. types (2, 1) match find (1, 2).
    */
   private static boolean matchPair(int typeA, int typeB, int findA, int findB) {
      return (typeA == findA && typeB == findB) || (typeA == findB && typeB == findA);
   }

   @Override
   public final void beginContact(Contact contact) {
      // Without this check the getType calls below would fail on a body that carries no user data.
      if (contact.getFixtureA().getBody().getUserData() == null || contact.getFixtureB().getBody().getUserData() == null)
         return;
      int typeA = ((BaseActor)contact.getFixtureA().getBody().getUserData()).getType();
      int typeB = ((BaseActor)contact.getFixtureB().getBody().getUserData()).getType();
      Body a = contact.getFixtureA().getBody();
      Body b = contact.getFixtureB().getBody();

      // type 1 is the player body
      if (matchPair(typeA, typeB, 1, 2)) {
         // Each body is picked by its type, so the task receives them in a fixed role order
         // whichever fixture came first.
         final Body player = (typeA == 1) ? a : b;
         final Body collectible = (typeA == 2) ? a : b;
         // Disabling the contact stops the solver from resolving it as a collision for the current
         // step.
         contact.setEnabled(false);
         engine.runOnUpdateThread(new BodyEventTask(this, player, collectible));
      } else if (matchPair(typeA, typeB, 1, 3)) {
         final Body player = (typeA == 1) ? a : b;
         final Body enemy = (typeA == 3) ? a : b;
         contact.setEnabled(false);
         engine.runOnUpdateThread(new WorldStepTask(this, player, enemy));
      } else if (matchPair(typeA, typeB, 4, 3)) {
         final Body wall = (typeA == 4) ? a : b;
         final Body enemy = (typeA == 3) ? a : b;
         contact.setEnabled(false);
         engine.runOnUpdateThread(new BodyRemovalTask(this, wall, enemy));
      } else if (matchPair(typeA, typeB, 1, 5)) {
         final Body player = (typeA == 1) ? a : b;
         final Body coin = (typeA == 5) ? a : b;
         // BodyDeactivateTask takes the coin before the player, the reverse of the order the other
         // tasks use.
         engine.runOnUpdateThread(new BodyDeactivateTask(this, coin, player));
         contact.setEnabled(false);
      } else if (matchPair(typeA, typeB, 1, 0)) {
         // This is the only queued case that leaves the contact enabled, so the bodies still
         // collide; the task receives only the handler.
         this.engine.runOnUpdateThread(new PresenterUpdateTask(this));
         contact.setEnabled(true);
      } else if (matchPair(typeA, typeB, 6, 1) ||
            matchPair(typeA, typeB, 0, 1)) {
         final Body player = (typeA == 1) ? a : b;
         // For this cast to hold, the player body's user data must be a LauncherActor; no task is
         // queued here and the state is set inside the callback.
         final LauncherActor playerActor = (LauncherActor)(player.getUserData());
         WorldManifold manifold = contact.getWorldManifold();
         DebugLog.logDebug(manifold.getNormal().toString());
         // contact normal pointing upwards
         if (manifold.getNormal().y <= -0.5f) {
            // A normal with y of -0.8 passes the -0.5 cut and sets the player actor's state to 3;
            // a y of -0.3 leaves the state unchanged.
            playerActor.setState(3);
         }
      }
   }

   /**
    * No reaction is needed when contacts end or around the solve phase.
    */
   @Override
   public final void endContact(Contact contact) {

   }

   @Override
   public final void preSolve(Contact contact, Manifold manifold) {

   }

   @Override
   public final void postSolve(Contact contact, ContactImpulse contactImpulse) {

   }

}
