package com.elvovo.moopa.view.level;

import com.badlogic.gdx.physics.box2d.Body;

import com.elvovo.moopa.presenter.a.BaseActor;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;

/**
 * Runnable that shows an explosion near the entity, stops the actor's behaviors, and removes
 * the body together with its entity from the scene.
 */
final class HitEffectTask implements Runnable {

    final LevelScene scene;
    final IEntity entity;
    final BaseActor actor;
    final Body body;

    HitEffectTask(LevelScene scene, IEntity entity, BaseActor actor, Body body) {
        this.scene = scene;
        this.entity = entity;
        this.actor = actor;
        this.body = body;
    }

    @Override
    public final void run() {
        AnimatedSprite hitEffect = scene.factory.createExplosion(entity.getX() - 15,
                entity.getY() - 30);
        scene.attachChild(hitEffect);

        actor.clearBehaviors();

        body.setBullet(false);
        scene.removeBody(body, entity);
    }
}
