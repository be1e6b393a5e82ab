package com.elvovo.moopa.presenter;

import com.badlogic.gdx.physics.box2d.Body;

public interface GameEventListener {

   public void onLevelComplete();

   public void onReset();

   public void onBodyHit(Body body);

   public void onBodyCollected(Body body);

   public void onBodyDestroyed(Body body);

}
