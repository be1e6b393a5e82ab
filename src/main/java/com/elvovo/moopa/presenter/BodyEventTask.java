/*
 * Runnable that, when run, hands its stored bomb body to the owning ContactHandler's listener
 * through onBombTaken; ContactHandler queues it on the engine's update thread.
 */
package com.elvovo.moopa.presenter;

import com.badlogic.gdx.physics.box2d.Body;

final class BodyEventTask implements Runnable {
   final Body player;
   final Body bomb;
   final ContactHandler owner;

   BodyEventTask(ContactHandler owner, Body player, Body bomb) {
      this.owner = owner;
      this.player = player;
      this.bomb = bomb;
   }

   @Override
   public final void run() {
      GameEventListener listener = this.owner.listener;
      listener.onBombTaken(this.bomb);
   }
}
