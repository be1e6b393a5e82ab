package com.elvovo.moopa.presenter;

import com.badlogic.gdx.physics.box2d.Body;

final class BodyEventTask implements Runnable {
   final Body body;
   final Body otherBody;
   final ContactHandler owner;

   BodyEventTask(ContactHandler owner, Body body, Body otherBody) {
      this.owner = owner;
      this.body = body;
      this.otherBody = otherBody;
   }

   @Override
   public final void run() {
      GameEventListener listener = this.owner.listener;
      Body body = this.body;
      // ContactHandler passes the collectible as otherBody, and that is the body reported as
      // destroyed.
      listener.onBodyDestroyed(this.otherBody);
   }
}
