/*
 * Runs one playable level. It builds a Box2D world with a floor and two side walls, turns the
 * level's TMX map into static tile bodies and spawned actors, and draws a HUD showing the level,
 * lives and scores. The GameEventListener callbacks collect bombs in sorted order, or start the
 * player's death. The blinking, dying and restarting flags are shared with the timer callbacks in
 * this package; they gate per-frame behaviour updates and hazard checks, and the dying flag also
 * blocks repeated deaths. A death runs killPlayer, then RestartTimerCallback two seconds later,
 * then RestartRunnable on the update thread, which calls respawnPlayer.
 */
package com.elvovo.moopa.view.level;

import android.app.Activity;
import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.elvovo.common.NumberParser;
import com.elvovo.logging.ToastMessenger;
import com.elvovo.scene.TmxMapLoader;
import com.elvovo.moopa.R;
import com.elvovo.moopa.presenter.ContactHandler;
import com.elvovo.moopa.presenter.DebugFlags;
import com.elvovo.moopa.presenter.EntityFactory;
import com.elvovo.moopa.presenter.GameDefaults;
import com.elvovo.moopa.presenter.GameEventListener;
import com.elvovo.moopa.presenter.LevelRecord;
import com.elvovo.moopa.presenter.MusicPlayer;
import com.elvovo.moopa.presenter.PhysicsConstants;
import com.elvovo.moopa.presenter.UserSettings;
import com.elvovo.moopa.presenter.a.BaseActor;
import com.elvovo.moopa.presenter.a.CollectibleActor;
import com.elvovo.moopa.presenter.a.FlyingActor;
import com.elvovo.moopa.presenter.a.LauncherActor;
import com.elvovo.moopa.presenter.a.a.ParticleEffect;
import com.elvovo.moopa.presenter.a.a.SpawnerBehavior;
import com.elvovo.moopa.presenter.a.a.SteeringBehavior;
import com.elvovo.moopa.view.resources.GameResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.debug.box2d.PhysicsDebugDrawer;
import org.andengine.engine.Engine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSCounter;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTile;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.input.touch.TouchEvent;

public final class LevelScene extends Scene implements GameEventListener, IUpdateHandler, IOnSceneTouchListener {
	
    final Engine engine;
    final Activity activity;
    
    private Text scoreText;
    private Text highScoreText;
    private Text lifeText;
    /**
     * Read by FpsTimerCallback. It is created only when debugging is enabled, so otherwise it
     * stays null.
     */
    Text fpsText;
	private ParticleSystem particles;
	GameResources factory;
    private PhysicsWorld physicsWorld;
	
    /**
     * Replaced on every respawn. It stays null if the map has no player object, and touch and tilt
     * input check for that.
     */
    LauncherActor player;
    private AnimatedSprite actionButton;
    private final ItemTouchListener navigator;
	private final LevelRecord gameState;

	/**
	 * Start point taken from the map's player object and reused by respawnPlayer.
	 */
	private float playerStartX;
	private float playerStartY;
	/**
	 * Bombs still to collect, sorted so that index 0 is the next one to become active.
	 */
	private List<CollectibleActor> bombs;
	private TMXTiledMap tiledMap;
	/**
	 * Holds bomb graphics and floating texts; addEntity attaches entities here.
	 */
	private Entity tileGroup;
	final ToastMessenger messenger;
    /**
     * Offset added to every map x coordinate and to the walls, so map content starts one pixel in
     * from the scene edge.
     */
    private int originX = 1;
    /**
     * X position of the HUD column, to the right of the 624-pixel play area.
     */
    private int hudX = 640;
	/**
	 * Starts true, so no behaviour runs before the first spawn blink ends. BlinkEndCallback and
	 * RestartTimerCallback clear it.
	 */
	boolean blinking = true;
	/**
	 * Set by killPlayer and by pausing. While it is set, onManagedUpdate skips behaviours, and
	 * killPlayer and onCoinHit do nothing.
	 */
	boolean dying;
	/**
	 * True from killPlayer until RestartRunnable finishes.
	 */
	boolean restarting;
	/**
	 * Repeating first-level tip timer; a new one replaces it on each unpause.
	 */
	private TimerHandler tipHandler;
	/**
	 * Guarded by the synchronized addHazard, removeHazard and checkHazards.
	 */
	private ArrayList<ParticleEffect> hazards;
	/**
	 * Set by touch and tilt input; TipTimerCallback reads both flags to choose a tip or to stop.
	 */
	boolean jumpDone;
	boolean tiltDone;
	
	/**
	 * Order matters here. EntityFactory must be given the world and this scene before spawnObjects
	 * creates actors, and the HUD texts must exist before updateScoreText and updateLifeText write
	 * to them.
	 */
	public LevelScene(Activity activity, GameResources factory, Engine engine, LevelRecord levelRecord, ItemTouchListener navigator, ToastMessenger messenger) {
		bombs = new Vector<CollectibleActor>();
		hazards = new ArrayList<ParticleEffect>();
		this.activity = activity;
		this.factory = factory;
		this.engine = engine;
		this.messenger = messenger;
        engine.stop();

        gameState = levelRecord;
        this.navigator = navigator;
        setOnSceneTouchListener(this);
        // create a fixed step physics world
        physicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 20), false);
        // Forces are cleared after each step, so an applied force lasts for only one step.
        physicsWorld.setAutoClearForces(true);

        // create a floor, wall right and left rectangles
        final Rectangle ground = new Rectangle(originX, 527, 624, 1, engine.getVertexBufferObjectManager());
        // A 1 px wide vertical strip at the left edge, spanning y -300..480.
        final Rectangle left = new Rectangle(originX, -300, 1, 780, engine.getVertexBufferObjectManager());
        // Mirrors the left wall at the right end of the floor, at x = originX + 623.
        final Rectangle right = new Rectangle(originX+624-1, -300, 1, 780, engine.getVertexBufferObjectManager());

        final FixtureDef mapFixtureDef = PhysicsConstants.heavyFixture;
        Body groundBody = PhysicsFactory.createBoxBody(physicsWorld, ground, BodyType.StaticBody, mapFixtureDef);
        // The floor gets actor code 0, the side walls 4 and the map tiles 6.
        groundBody.setUserData(new BaseActor(0, groundBody));

		Body leftBody = PhysicsFactory.createBoxBody(physicsWorld, left, BodyType.StaticBody, mapFixtureDef);
		leftBody.setUserData(new BaseActor(4, leftBody));

		Body rightBody = PhysicsFactory.createBoxBody(physicsWorld, right, BodyType.StaticBody, mapFixtureDef);
		rightBody.setUserData(new BaseActor(4, rightBody));
		        
		// register physics world with the scene
        // this method updates the world and should be called once every update
        registerUpdateHandler(physicsWorld);        
        
		physicsWorld.setContactListener(new ContactHandler(engine,this));
	
		EntityFactory.init(physicsWorld, this, factory);

		// The level number shown is one-based: index 0 displays as 1.
		Text levelText = this.factory.createText(hudX,0,activity.getString(R.string.Hud_Level) + " "+(1+gameState.getIndex()));
		lifeText = this.factory.createText(hudX,50,activity.getString(R.string.Hud_Life) + "       ");
		scoreText = this.factory.createText(hudX,100,activity.getString(R.string.Hud_Score)+"       ");
		highScoreText = this.factory.createText(hudX,200,activity.getString(R.string.Hud_HighScore)+"       ");
		particles = this.factory.createFireEmitter();

		lifeText.setColor(1f, 1f, 0);
		highScoreText.setColor(1f, 1f, 0);

        if(DebugFlags.debugEnabled) {
            fpsText = this.factory.createText(hudX+10, 430, "FPS:    ");
            fpsText.setColor(1f, 0, 0);
            this.attachChild(fpsText);
        }

		this.attachChild(scoreText);
		this.attachChild(highScoreText);
		this.attachChild(levelText);
		this.attachChild(lifeText);
		this.attachChild(particles);

		if(DebugFlags.debugEnabled) {
			FPSCounter fpsCounter = new FPSCounter();
			engine.registerUpdateHandler(fpsCounter);
			// Rewrites the FPS text every 3 seconds from the counter registered on the engine.
			TimerHandler handler = new TimerHandler(3f, true, new FpsTimerCallback(this, fpsCounter));	
			registerUpdateHandler(handler);
		}

		updateScoreText();
		updateLifeText();
		
		final TmxMapLoader loader = TmxMapLoader.getInstance();
		
		TMXTiledMap map = loader.loadMap(gameState.getName());
		// A missing map exits with option 3 at once, and the rest of the level is never built.
		if(map == null) {
			exitLevel(3);
		}else {
			tiledMap = map;      

			// Only the first layer is drawn; createTileBodies separately looks for a layer named
			// View to build collision bodies.
			TMXLayer layer = tiledMap.getTMXLayers().get(0);
			layer.setPosition(originX, 0);
			
			this.attachChild(layer);
			tileGroup = new Entity();
			attachChild(tileGroup);
	
			createTileBodies(tiledMap);
			spawnObjects(tiledMap);
	
			actionButton = this.factory.createButton(hudX+5, 300); 
				
			this.attachChild(actionButton);
			
			// Cycles through three backgrounds: index 4 gives 302 + 1 = 303.
			setBackground(this.factory.createBackground(302+(gameState.getIndex()%3)));
			
			// The first bomb in sorted order starts as the active one, so the map must contain at
			// least one bomb object.
			placeBomb(bombs.get(0));
	        updateScoreText();

			if(DebugFlags.cheatsEnabled) {
				this.attachChild(new PhysicsDebugDrawer(physicsWorld, engine.getVertexBufferObjectManager()));
			}
		}
	}

	private void showText(float x, float y, String text){
		factory.showFloatingText(tileGroup,x, y, text);
    }
	
	/**
	 * Makes a bomb the active target. Its small shape is hidden and frozen but left attached, and
	 * a large bomb sprite placed 6 pixels up and to the left becomes the actor's shape, so
	 * onBombTaken later removes the large one.
	 */
	private void placeBomb(CollectibleActor target){
		target.markActive();
    	target.getShape().setIgnoreUpdate(true);
    	target.getShape().setVisible(false);
    	target.setShape(this.factory.createLargeBomb(target.getShape().getX()-6, target.getShape().getY()-6));
    	this.addEntity(target.getShape());
	}

	/**
	 * Creates one static body for each non-empty tile of every layer named View, matched
	 * case-insensitively; it adds no graphics.
	 */
	private void createTileBodies(TMXTiledMap loadedTmx){

		for(TMXLayer layer:loadedTmx.getTMXLayers()) {
			
			if(layer.getName().equalsIgnoreCase("View")){

				String number = "";
				String top = "";
				String bottom = "";
				String left = "";
				String right = "";

				for (int column = 0; column<loadedTmx.getTileColumns(); column++){
					for (int row = 0; row<loadedTmx.getTileRows(); row++){
						TMXTile tmxTile = layer.getTMXTiles()[row][column];
						// A global tile ID of 0 marks an empty cell.
						if(tmxTile!=null && tmxTile.getGlobalTileID() !=0){
					
							float w = tmxTile.getTileWidth();
							float h = tmxTile.getTileHeight();
							float x = originX+tmxTile.getTileX()+tmxTile.getTileWidth()/2;
							float y = tmxTile.getTileY()+tmxTile.getTileHeight()/2;

							// Inset values in pixels, read from the tile's properties; a missing
							// value gives 0.
							top = TmxMapLoader.getTileProperty(loadedTmx, tmxTile.getGlobalTileID(),
									0,"top");
							int tTop = NumberParser.parseInt(top,0);

							bottom = TmxMapLoader.getTileProperty(loadedTmx, tmxTile.getGlobalTileID(),
									0,"bottom");
							int tBottom = NumberParser.parseInt(bottom,0);

							left = TmxMapLoader.getTileProperty(loadedTmx, tmxTile.getGlobalTileID(),
									0,"left");
							int tLeft = NumberParser.parseInt(left,0);										

							right = TmxMapLoader.getTileProperty(loadedTmx, tmxTile.getGlobalTileID(),
									0,"right");
							int tRight = NumberParser.parseInt(right,0);

							number = TmxMapLoader.getTileProperty(loadedTmx, tmxTile.getGlobalTileID(),
									0,"left_corn");
							int tCornerBL = NumberParser.parseInt(number,0);

							number = TmxMapLoader.getTileProperty(loadedTmx, tmxTile.getGlobalTileID(),
									0,"right_corn");
							int tCornerBR = NumberParser.parseInt(number,0);


							// Insets shrink the box and shift its centre toward the side that is
							// kept. For example, with top 8 and the others 0, the box is h - 8
							// high and its centre moves down 4, so it spans from 8 pixels below
							// the tile's top to its bottom.
							float tOffY = (-tBottom/2+tTop/2);
							float tOffX = (tLeft/2-tRight/2);

							Body tileBody;
							final FixtureDef mapFixtureDef = PhysicsConstants.heavyFixture;
							// Corner tiles get a fixed polygon and ignore the four insets. If both
							// corner flags are 1, the right-corner shape is used.
							if(tCornerBR==1 || tCornerBL==1){
								
								final Rectangle rect = new Rectangle(originX+tmxTile.getTileX(), tmxTile.getTileY(), w, h, engine.getVertexBufferObjectManager());
								Vector2[] vertices;
								if(tCornerBR ==1){
									// The two vertex lists mirror each other; each cuts one
									// corner, on opposite sides, with a slanted edge.
									vertices = new Vector2[] {new Vector2(-15/20f, -15/20f), new Vector2(16.25f/20f, -15/20f), new Vector2(1.25f/20f, 8.75f/20f), new Vector2(-15/20f, 8.75f/20f)};
								}else {
									vertices = new Vector2[] {new Vector2(-15/20f, -15/20f), new Vector2(16.25f/20f, -15/20f), new Vector2(16.25f/20f, 8.75f/20f), new Vector2(-1.25f/20f, 8.75f/20f)};
								}
								tileBody = PhysicsFactory.createPolygonBody(physicsWorld, rect, vertices, BodyType.StaticBody, mapFixtureDef);
								
							}else{
								tileBody = PhysicsFactory.createBoxBody(physicsWorld, x+tOffX, y+tOffY, w-tLeft-tRight, h-tBottom-tTop, 0, BodyType.StaticBody, mapFixtureDef);
							}
							
							tileBody.setUserData(new BaseActor(6,tileBody));
							
						} 
					} 
				} 
			} 
		} 
	}

	/**
	 * Creates the actors listed in every object group. It chooses each one by the object's type
	 * or, if that is null, by the type property of its tile; objects with neither are skipped. The
	 * types handled, matched case-insensitively, are player, bomb, flame and ai.
	 */
	private void spawnObjects(TMXTiledMap loadedTmx) {
		// Refilled from the map each time. Collections.sort below orders the bombs by
		// CollectibleActor's natural order.
		bombs.clear();

		for (TMXObjectGroup group : loadedTmx.getTMXObjectGroups()) {
			for(TMXObject object:group.getTMXObjects()) {
				String type = object.getType();
				float oX = originX+object.getX();
				float oY = object.getY();
				
				if(type==null) {
					type = TmxMapLoader.getTileProperty(loadedTmx,object.getGlobalTileId(),1, "type");		
				}
				if(type != null) {	
				
					// Each player object creates a player and starts its blink; with several such
					// objects, the last one sets the start point and the player field.
					if(type.equalsIgnoreCase("player")){	
						playerStartX = oX;
						playerStartY = oY;
						player = EntityFactory.instance.createPlayer(oX, oY);
						startBlink();
					} else if(type.equalsIgnoreCase("bomb")){
						String number = TmxMapLoader.getTileProperty(loadedTmx,object.getGlobalTileId(),1, "index");
						// A bomb with no index property gets index 1.
						int index = NumberParser.parseInt(number,1);
						bombs.add(EntityFactory.instance.createTarget(oX, oY, index));
					}else if(type.equalsIgnoreCase("flame")) {
						String number = TmxMapLoader.getObjectProperty(object.getTMXObjectProperties(), "freq");
						float freq = NumberParser.parseFloat(number);
						number = TmxMapLoader.getObjectProperty(object.getTMXObjectProperties(), "delay");
						float delay = NumberParser.parseFloat(number);
						// The flame emitter is placed 24 pixels above the object's y.
						EntityFactory.instance.spawnParticles(oX,oY-24,freq,delay);
					}else if(type.equalsIgnoreCase("ai")) {
						String number = TmxMapLoader.getObjectProperty(object.getTMXObjectProperties(), "speed");
						// Unlike the other values, speed is parsed directly, with no default.
						float speed = Float.parseFloat(number);
						number = TmxMapLoader.getObjectProperty(object.getTMXObjectProperties(), "left");
						int left = NumberParser.parseInt(number,0);						
						number = TmxMapLoader.getObjectProperty(object.getTMXObjectProperties(), "dir");
						int dir = NumberParser.parseInt(number,-1);
						number = TmxMapLoader.getObjectProperty(object.getTMXObjectProperties(), "right");
						int right = NumberParser.parseInt(number,0);
						number = TmxMapLoader.getObjectProperty(object.getTMXObjectProperties(), "up");
						int up = NumberParser.parseInt(number,0);
						number = TmxMapLoader.getObjectProperty(object.getTMXObjectProperties(), "down");
						int down = NumberParser.parseInt(number,0);
						number = TmxMapLoader.getTileProperty(loadedTmx,object.getGlobalTileId(),1, "id");
						int id = NumberParser.parseInt(number,1);
						number = TmxMapLoader.getObjectProperty(object.getTMXObjectProperties(), "fire");
						int fire = NumberParser.parseInt(number,0);
						// Range properties count in 48-pixel steps from the object. For example,
						// left 2 and right 3 at oX 100 give waypoints at x 4 and x 244.
						Vector2 waypoint1 = new Vector2(-left*48,-up*48);
						Vector2 waypoint2 = new Vector2(right*48,down*48);						

						FlyingActor ball = EntityFactory.instance.createBall(id, oX,oY);
						// Only actors with a positive speed get steering and animation, and only
						// steering actors turn around in onWallHit.
						if(speed>0) {
							ball.addBehavior(new SteeringBehavior(ball, speed, waypoint1.add(oX, oY), waypoint2.add(oX, oY)));
							AnimatedSprite anim = (AnimatedSprite) ball.getShape();
							// Speed 1.5 gives 150 ms frames.
							anim.animate((long)(speed*100));
						}
						// Direction defaults to -1; the sprite is flipped when the direction is 0
						// or positive.
						ball.setDirX(dir);
						
						AnimatedSprite anim = (AnimatedSprite) ball.getShape();
						anim.setFlippedHorizontal(ball.getDirX()>=0);
						
						// A positive fire value adds a spawner that is tied to this scene.
						if(fire>0) {
							ball.addBehavior(new SpawnerBehavior(this, ball, fire));
						}
					}
				}
			}
		}

		Collections.sort(bombs);

		// Re-sorts the scene's children by z-index now that the new actors are attached.
		this.sortChildren();
	}

	/**
	 * Fades the right sprite in and out once every 0.6 seconds and sets blinking, which holds off
	 * behaviours, hazard checks and jump tracking. BlinkEndCallback ends the blink 2 seconds
	 * later.
	 */
	private void startBlink() {
		blinking = true;
		FadeInModifier fadeIn = new FadeInModifier(0.3f);
		FadeOutModifier fadeOut = new FadeOutModifier(0.3f);
		SequenceEntityModifier blink = new SequenceEntityModifier(fadeIn,fadeOut);
		LoopEntityModifier blinkLoop = new LoopEntityModifier(blink);
		// Alpha blending makes the fade modifiers visible.
		player.getRightSprite().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		player.getRightSprite().registerEntityModifier(blinkLoop);
		registerUpdateHandler(new TimerHandler(2f, false, new BlinkEndCallback(this)));
	}

	/**
	 * Puts the label and the value on separate lines for both the score and the high score.
	 */
	private void updateScoreText() {
		String scoreString = activity.getString(R.string.Hud_Score)+"\n  " + gameState.getScore();
		scoreText.setText(scoreString);
		scoreString = activity.getString(R.string.Hud_HighScore)+"\n  " + gameState.getMaxScore();
		highScoreText.setText(scoreString);	  	
	}

	private void updateLifeText() {
		lifeText.setText(activity.getString(R.string.Hud_Life)+" "+gameState.getLives());
	}
	
	/**
	 * Starts the death sequence only once, since later hits return while dying is set. It stops
	 * the flame particles, blinks the right sprite at twice the spawn-blink rate, stops the body
	 * and sets state 4; RestartTimerCallback then runs 2 seconds later.
	 */
	private void killPlayer() {
		if(!dying) {
			if(UserSettings.vibrationEnabled) {
				engine.vibrate(20);
			}
			MusicPlayer.getInstance().playFail();
			blinking = true;
			dying = true;			
			restarting = true;
			particles.setParticlesSpawnEnabled(false);
			
			particles.getParticleEmitter().reset();
			
			FadeInModifier fadeIn = new FadeInModifier(0.1f);
			FadeOutModifier fadeOut = new FadeOutModifier(0.1f);
			SequenceEntityModifier blink = new SequenceEntityModifier(fadeIn,fadeOut);
			LoopEntityModifier blinkLoop = new LoopEntityModifier(blink);
			player.getRightSprite().setVisible(true);
			player.getLeftSprite().setVisible(false);						
			player.getRightSprite().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			player.getRightSprite().stopAnimation();
			player.getRightSprite().registerEntityModifier(blinkLoop);
			player.getBody().setLinearVelocity(0, 0);
			player.setState(4);
			// Set a callback here
			registerUpdateHandler(new TimerHandler(2f, false, new RestartTimerCallback(this)));
		}	
	}
	
	/**
	 * Kills the player when the centre of its shape falls inside any hazard's box. The box runs
	 * from 8 pixels left of and above the hazard's position to 45 pixels right and 40 below, so a
	 * hazard at (100, 200) covers x 92 to 145 and y 192 to 240. The loop stops at the first hit.
	 */
	private synchronized void checkHazards() {
		PointF pt = new PointF(player.getShape().getSceneCenterCoordinates()[0],player.getShape().getSceneCenterCoordinates()[1]);
		PointF hitA = new PointF();
		PointF hitB = new PointF();
		boolean inBounds;
		for(ParticleEffect h:hazards) {
			float hazardX = h.getPositionX();
			float hazardY = h.getPositionY();
			hitA.x = hazardX-8;
			hitA.y = hazardY-8;
			hitB.x = hazardX+45;
			hitB.y = hazardY+40;
			inBounds = (pt.x >= hitA.x && pt.x <= hitB.x &&
					pt.y >= hitA.y && pt.y <= hitB.y);
			if(inBounds) {
				killPlayer();
				break;
			}
			
		}
	}	
	
	@Override
	public final void onEnemyHit() {
		killPlayer();
	}
	
	/**
	 * Tears down the physics world, bombs, update handlers and map layers, then passes the option
	 * to the navigator unless it is 2. Clearing the update handlers also drops any pending blink,
	 * restart or tip timer. Callers here pass 0 when every bomb is taken, 1 when lives run out and
	 * 3 when the map fails to load.
	 */
	public final void exitLevel(int option) {		
		physicsWorld.reset();
		bombs.clear();
		reset();
		clearUpdateHandlers();
		clearChildScene();
		if(tiledMap != null) {
			tiledMap.getTMXLayers().clear();
		}
		
		if(option!=2){
			navigator.onItemSelected(option);
		}
	}

	@Override
	public final void onWallHit(Body enemy) {
		FlyingActor actor = (FlyingActor) enemy.getUserData();
		if(actor.hasBehavior(SteeringBehavior.class)){
			actor.setDirX(-actor.getDirX());
			actor.setDirY(-actor.getDirY());
		}
	}
	
	public final void removeBody(Body childBody, IEntity shape) {		
		physicsWorld.destroyBody(childBody);
		shape.detachSelf();
	}
	
	public final synchronized void addHazard(ParticleEffect hazard) {
		hazards.add(hazard);
	}
	
	/**
	 * Hands the removal to the engine's update thread through HitEffectTask instead of destroying
	 * the body right here.
	 */
	public final void scheduleRemoval(BaseActor leftOverActor) {
		RectangularShape shape = leftOverActor.getShape();	
    	Body childBody = leftOverActor.getBody();
    	this.engine.runOnUpdateThread(new HitEffectTask(this,shape,leftOverActor,childBody));
	}
	
	public final void addEntity(IEntity entity) {
		tileGroup.attachChild(entity);
	}

	/**
	 * Pausing unregisters the physics world, so it stops stepping. Unpausing registers it again
	 * and, on the first level while either tip is still pending, restarts the tip timer.
	 */
	public final void setPaused(boolean pause) {
		if(pause){
	        unregisterUpdateHandler(physicsWorld);
		}else{
	        registerUpdateHandler(physicsWorld);
			if (gameState.getIndex() == 0) {
				if (tiltDone == false || jumpDone == false) {
					// The repeat interval is GameDefaults.TIP_INTERVAL seconds. Each unpause on the
					// first level replaces the timer while a tip is still pending.
					unregisterUpdateHandler(tipHandler);
					tipHandler = new TimerHandler(GameDefaults.TIP_INTERVAL, true, new TipTimerCallback(this));
					registerUpdateHandler(tipHandler);
				}
			}
		}
		// Pausing also sets dying, which blocks updates and hits. Unpausing clears it, unless the
		// death sequence is still waiting for its restart.
		dying = pause || restarting;
	}
	
	@Override
	public final void onPlayerFell() {
		killPlayer();

	}

	/**
	 * Ignored before a player exists. A direction of 0 is still applied but does not count as a
	 * tilt for the tips.
	 */
	public final void tilt(int dir) {
		if(player != null){
			player.setDirX(dir);
			
			if(dir!=0) {
				tiltDone = true;
			}
		}
	}

	/**
	 * Swaps the bomb for a taken-bomb animation and awards points based on whether it was the
	 * active bomb. It moves to the next target only when the active bomb is taken, so taking
	 * another bomb leaves the current target in place. Taking the last bomb exits with option 0
	 * without refreshing the score text.
	 */
	@Override
	public final void onBombTaken(Body body) {
		// The body's user data must be a CollectibleActor.
		CollectibleActor bomb = (CollectibleActor) body.getUserData();		
		IEntity target = bomb.getShape();
		if(target != null) {
			AnimatedSprite explosive = factory.createTakenBomb(target.getX(),target.getY());
			this.removeBody(body,target);
			this.addEntity(explosive);
		}
		bombs.remove(bomb);	
		
    	// The floating text below shows whatever amount LevelRecord awards.
    	int pts = gameState.awardPoints(bomb.isActive());
    	
    	if(bomb.isActive()&&bombs.size()>0) {
    		placeBomb(bombs.get(0));
    	}
    	
    	if(target!=null) {
    		showText(target.getX(),target.getY(),Integer.toString(pts));
    	}
    	MusicPlayer.getInstance().playHurray(bomb.isActive());
    	if(bombs.size()==0) {
    		exitLevel(0);
    	}else {
    		updateScoreText();
    	}
    	
	}
	
	public final synchronized void removeHazard(ParticleEffect particleEffect) {
		hazards.remove(particleEffect);
	}

	/**
	 * Runs on the update thread, called from RestartRunnable, and spends a life. The connector is
	 * looked up by the still-attached shape and unregistered before the body is destroyed, so
	 * nothing keeps syncing the shape to a removed body.
	 */
	protected final void respawnPlayer() {
		gameState.loseLife();
	    final PhysicsConnector playerPhysicsConnector = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(player.getShape());
	    physicsWorld.unregisterPhysicsConnector(playerPhysicsConnector);
	    physicsWorld.destroyBody(player.getBody());
	    player.getShape().detachSelf();			
	    
	    updateLifeText();
	    
	    // At zero lives it clears dying and exits with option 1. Otherwise a new player appears at
	    // the map's start point with a fresh blink and a -100 floating text.
	    if(gameState.getLives()==0) {
			dying = false;
			exitLevel(1);
	    }else {
	    	player = EntityFactory.instance.createPlayer(playerStartX,playerStartY);
	    	startBlink();
			showText(player.getShape().getX(), player.getShape().getY(), Integer.toString(-100));
	    }
	}

	/**
	 * Ignored while dying, which includes paused. Otherwise the hit object is removed later on the
	 * update thread and the player dies.
	 */
	@Override
	public final void onCoinHit(Body body) {		
		if(!dying) {
			scheduleRemoval((BaseActor)body.getUserData());			
			killPlayer();
		}
	}
	
	/**
	 * The super call runs first, stepping the physics world and the scene's timers. Behaviours,
	 * particles and hazard checks run only when the scene is neither dying nor blinking.
	 */
	@Override
	public final void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(!dying && !blinking) {
			for(Body next: physicsWorld.getBodies()){
				if(next.getUserData() != null) {
					((BaseActor)next.getUserData()).updateBehaviors(pSecondsElapsed);
				}
			}
			
			// Flame particles spawn only while the player's state is 2. The emitter sits at one
			// eighth of the shape's width and half its height, so a shape at x 100 with width 32
			// puts it at x 104.
			particles.setParticlesSpawnEnabled(player.getState() == 2);
			
			((PointParticleEmitter)particles.getParticleEmitter()).setCenter(player.getShape().getX()+player.getShape().getWidth()*0.125f, 
					player.getShape().getY()+player.getShape().getHeight()*0.5f);
			checkHazards();
		}
	}

	/**
	 * Consumes every touch once a player exists. A press tries a launch and shows the pressed
	 * button frame if it succeeds, and it counts as a jump for the tips only outside a blink. A
	 * release restores frame 0.
	 */
	@Override
	public final boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		boolean handled = false;
		if(player != null) {
			if(pSceneTouchEvent.isActionDown()) {
				if(player.tryLaunch()) {
					actionButton.setCurrentTileIndex(1);
					MusicPlayer.getInstance().playFly(false);
				}
				MusicPlayer.getInstance().playFly(true);
				
				if(blinking==false) {
					jumpDone = true;
				}
				
			} else if(pSceneTouchEvent.isActionUp()) {
				actionButton.setCurrentTileIndex(0);
			}
			handled = true;
		}       
		return handled;
	}
	
}
