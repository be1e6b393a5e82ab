/*
 * Callbacks for game events; ContactHandler's queued tasks call them on the update thread, passing
 * the Body involved where one applies.
 */
package com.elvovo.moopa.presenter;

import com.badlogic.gdx.physics.box2d.Body;

public interface GameEventListener {

   public void onPlayerFell();

   public void onEnemyHit();

   public void onWallHit(Body enemy);

   public void onCoinHit(Body coin);

   public void onBombTaken(Body bomb);

}
