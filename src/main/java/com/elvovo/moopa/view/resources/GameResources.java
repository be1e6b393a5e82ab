/*
 * Loads the game's textures and fonts once, in the constructor, then builds sprites, texts, star
 * rows and particle systems from them, looking each region up by the integer id it was registered
 * under. Several builders hand the end of an entity's life to small listener classes: explosions
 * and taken bombs are detached by runnables queued on the engine's update thread, and floating
 * texts go back to textPool after three seconds. The constructor has to finish before any create
 * method is called, because each one reads a region or font that the constructor loaded.
 */
package com.elvovo.moopa.view.resources;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLES20;

import com.elvovo.scene.EntityPool;
import com.elvovo.scene.ResourceManager;
import com.elvovo.moopa.presenter.Colors;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.ease.EaseCubicOut;

public final class GameResources extends ResourceManager 
{


    /**
     * Built on the first getBackground call and returned as is on every later call.
     */
    private IBackground background;

	/**
	 * Package-visible so that RecycleTextListener can hand texts back to it; showFloatingText
	 * takes texts from it.
	 */
	EntityPool textPool;

    // ===========================================================
    // Constructors
    // ===========================================================

	public GameResources(final Context context, final Engine engine) {
    	// Each id registered below is the key later passed to getRegion or getTiledRegion;
    	// createPlayer reads 0 and createExplosion reads 8, for example, so an id changed here
    	// must also change where it is looked up.
    	super(context, engine);

		// ===========================================================
		// Texture registration
		// ===========================================================		

		registerTiledRegionData(0, "gfx/player_tiled_48_2.png", 8);
		registerTiledRegionData(1, "gfx/player_fly_tiled_48.png", 4);
		
		// Ids 5 and 6 are reached only through createTiledSprite, which adds 4 to the sprite type.
		registerTiledRegionData(5, "gfx/ai1_tiled_48.png", 8);
		registerTiledRegionData(6, "gfx/ai2_tiled_48.png", 4);
		
		registerTiledRegionData(2, "gfx/bomb_tiled.png", 8);
		registerTiledRegionData(3, "gfx/bomb_large_tiled.png", 8);
		registerTiledRegionData(4, "gfx/bomb_taken_tiled.png", 6);
		registerTiledRegionData(7, "gfx/bomb_floor.png", 4);		
		
		registerTiledRegionData(8, "gfx/explosion2.png", 8);
		
		// Plain region 200 feeds both particle systems; 201 backs createButton and 202 the star
		// rows.
		registerRegionData(200, "gfx/particle_fire.png");
		registerTiledRegionData(201,"gfx/button_fire.png", 2);
		registerTiledRegionData(202,"gfx/stars120x60.png", 2);
		
		// Id 300 is the region getBackground builds its background from.
		registerRegionData(300, "gfx/bgr/full_bgr_city_night.jpg");	
		registerRegionData(302, "gfx/bgr/field_jung_sunset.jpg");	
		registerRegionData(303, "gfx/bgr/field_city_sunset.jpg");	
		registerRegionData(304, "gfx/bgr/field_city_night.jpg");	
		
		
		// Every id is registered before the first loadRegion call, and the loads are grouped
		// between a begin call and completeTexture; region 300 has a group to itself.
		beginDynamicTexture();
			loadRegion(300);
		completeTexture();
		beginDynamicTexture();
			loadRegion(0);
			loadRegion(1);
			
		loadRegion(5);
			
			loadRegion(2);	
			loadRegion(3);
			loadRegion(4);
			loadRegion(7);
		completeTexture();
		beginDynamicTexture();
			loadRegion(6);
		completeTexture();
		
		beginDynamicTexture();
			loadRegion(201);	
			loadRegion(202);	
			
			
			loadRegion(302);
			loadRegion(303);
			loadRegion(304);	
		completeTexture();
		
		// Unlike the dynamic groups around it, the particle region gets a begin call with a fixed
		// 32 by 32 size.
		beginTexture(32, 32);
			loadRegion(200);
		completeTexture();
		
		beginDynamicTexture();
			loadRegion(8);
		completeTexture();
		
		// A beginTexture call comes before each registerFont; the font ids are 12, 11, 0 and 1,
		// and createText and TextPool both read font 0.
		beginTexture(1024, 1024);
		registerFont(12, "font/BauhausC-Demibold.otf", 72, Colors.BACKGROUND_COLOR);
		beginTexture(1024, 1024);
		registerFont(11, "font/DOMINO_5.TTF", 60, 0xFFCCCCCC);
		beginTexture(1024, 1024);
		registerFont(0, "font/BauhausC-Demibold.otf", 36, Color.rgb(240, 120, 120));
		beginTexture(1024, 1024);
		registerFont(1, "font/BauhausC-Demibold.otf", 36, Color.rgb(240, 120, 20));	    	
		
		// the pool creates texts with font 0, so it is set up after the fonts
		textPool = new TextPool(this);
    }

	public final IBackground getBackground() 
	{
		if(background == null)
		{
			background = createBackground(300);
		}
		return background;
	}

	public final AnimatedSprite createBomb(float x, float y) {
		// Uses region 2 as it is, without the deepCopy that the large, floor and taken bombs get.
		return new AnimatedSprite(x,y, getTiledRegion(2), engine.getVertexBufferObjectManager());
	}

	// sprite types start at 1 and map onto the regions registered from 5 on
	public final AnimatedSprite createTiledSprite(int spriteType, float x, float y) {
		// Type 1 reads region 5 and type 2 reads region 6; type 0 would land on region 4, the
		// taken-bomb strip.
		return new AnimatedSprite(x,y, getTiledRegion(4+spriteType).deepCopy(), engine.getVertexBufferObjectManager());
	}

	public final AnimatedSprite createButton(int x, int y) {
		return new AnimatedSprite(x,y, getTiledRegion(201), engine.getVertexBufferObjectManager());
	}

	public final Text createText(float x, float y, String value) 
	{
		// Same font 0 as TextPool, so these texts match the floating ones.
		return new Text(x,y, getFont(0), value, engine.getVertexBufferObjectManager());
	}

	/**
	 * Takes a pooled Text, attaches it under parent and fades it out over 3 seconds. It drifts up 50
	 * to 70 px and sideways up to 30 px, then goes back to the pool.
	 */
	public final Text showFloatingText(Entity parent, float x, float y, String value)
	{
		// The cast holds because TextPool builds only Text objects.
		Text text = (Text)textPool.obtainEntity(parent);
		
		// A pooled text keeps its color and modifiers from its last use, so each one is reset
		// here, and the update flag with them.
		text.setColor(1,1,0);
		text.setIgnoreUpdate(false);
		text.clearEntityModifiers();
		
		text.setText(value);
		
		text.setAlpha(0.5f);
		text.setPosition(x,y);		
		text.registerEntityModifier(new FadeOutModifier(3));
		// Standard alpha blending, so the fading alpha shows against the scene behind the text.
		text.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// With x 100 and y 200, the text ends with x between 70 and 130 and y between 130 and 150;
		// smaller y is higher on screen, and EaseCubicOut slows the move near its end.
		text.registerEntityModifier(new MoveModifier(3, x, x+MathUtils.random(-30,30), y, y-MathUtils.random(50,70), EaseCubicOut.getInstance()));
		// The fade, the move and this delay all last 3 seconds and run side by side, so the text
		// is recycled just as it finishes fading.
		text.registerEntityModifier(new DelayModifier(3, new RecycleTextListener(this, text)));
	    return text;
	}

	/**
	 * New sprites are attached on every call and none are removed here. With starCount 1, one star
	 * is full and two are empty. Zero or less gives all empty; 3 or more gives all full.
	 */
	public final void drawStars(IEntity parent, int starCount, int x, int y) 
	{
		// three star slots; the ones beyond starCount show the empty tile
		for(int i=0; i<3; i++)
		{
			// With starCount 2, slots 0 and 1 are filled and slot 2 is not.
			boolean fill = i < starCount;
			
			// Each star gets its own deep copy of region 202.
			AnimatedSprite sprite = new AnimatedSprite(x,y, getTiledRegion(202).deepCopy(), engine.getVertexBufferObjectManager());
			sprite.setScale(0.5f);
			
			if(!fill)
			{
			   // Tile 1 is the empty star; filled stars keep the starting tile 0.
			   sprite.setCurrentTileIndex(1);
			}			
			
			parent.attachChild(sprite);			
			// x moves on by the scaled width plus a 5 px gap; at scale 0.5 a tile 40 px wide would
			// move x by 25.
			x += sprite.getWidthScaled()+5;
		}
	}


	public final AnimatedSprite createPlayer() 
	{
		AnimatedSprite sprite = new AnimatedSprite(0,0, getTiledRegion(0), engine.getVertexBufferObjectManager());
		// 90 ms per frame, looping over every tile of region 0.
		sprite.animate(90);
		return sprite;
	}

	public final AnimatedSprite createExplosion(float x, float y) 
	{
		AnimatedSprite sprite = new AnimatedSprite(x, y, getTiledRegion(8), engine.getVertexBufferObjectManager());
		// 150 ms per frame, played once with no loop; after the last frame ExplosionListener
		// queues the detach, so a caller only has to attach the sprite.
		sprite.animate(150, false, new ExplosionListener(this));
		return sprite;
	}

	public final ParticleSystem createFireEmitter() 
	{
		// Spawns 20 to 30 particles a second, with at most 55 alive at once, each drawn with
		// region 200.
		SpriteParticleSystem particleSystem = new SpriteParticleSystem(new PointParticleEmitter(0, 0), 20f, 30f, 55, getRegion(200), engine.getVertexBufferObjectManager());
		particleSystem.addParticleInitializer(new VelocityParticleInitializer(0, 20, 20, 60));
	
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer( 0, 5));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>( 0, 360));
		// Each particle lives 1 second, the same span the three modifiers below cover.
		particleSystem.addParticleInitializer(new ExpireParticleInitializer( 1));
		particleSystem.addParticleModifier(new ScaleParticleModifier(0,1,0.5f,1));
		// Over that second red and green fall from 1 to 0.5 while blue rises from 0 to 1, so a
		// particle starts yellow and ends bluish; meanwhile alpha fades from 1 to 0 and scale
		// grows from 0.5 to 1.
		particleSystem.addParticleModifier(new ColorParticleModifier(0, 1, 1,0.5f, 1,0.5f, 0,1));
		particleSystem.addParticleModifier(new AlphaParticleModifier(0, 1, 1,0));
		
		
		
		// Spawning starts switched off, here and in createSparkEmitter, so nothing is emitted
		// until a caller turns it on.
		particleSystem.setParticlesSpawnEnabled(false);
		return particleSystem;
	}

	public final AnimatedSprite createTakenBomb(float x, float y) 
	{
		AnimatedSprite sprite = new AnimatedSprite(x, y, getTiledRegion(4).deepCopy(), engine.getVertexBufferObjectManager());		
		// The listener starts a 200 ms-per-frame animation when this 1-second delay begins and
		// queues the detach when it ends, so the sprite lasts about one second.
		sprite.registerEntityModifier(new DelayModifier(1, new TakenBombListener(this, sprite)));
		return sprite;
	}

	public final ParticleSystem createSparkEmitter() {
		// Sparser than the fire: 10 to 20 particles a second, at most 25 alive, drawn with the
		// same region 200.
		SpriteParticleSystem particleSystem = new SpriteParticleSystem(new PointParticleEmitter(0, 0), 10, 20, 25, getRegion(200), engine.getVertexBufferObjectManager());
        
        // Particles start red and fully transparent, and the source-alpha, one blend adds their
        // color to what is behind, so overlaps brighten.
        particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1, 0, 0));
        particleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0));
        particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GL10.GL_SRC_ALPHA, GL10.GL_ONE));
        // A slow sideways drift of -2 to 2 and a y speed of -10 to -1, so they rise.
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-2, 2, -10, -1));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
        // A 3-second life that the modifiers below split up: alpha rises over 0 to 1 s, green
        // climbs to 0.5 over 0 to 2 s for orange, then from 2 to 3 s green and blue reach 1 toward
        // white as alpha falls to 0; scale grows to 1.5 wide and 2 tall.
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(3));
        
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 3, 1, 1.5f, 1, 2));
		
		particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(0, 2, 1, 1, 0, 0.5f, 0,0.0f));		
		particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(2, 3, 1, 1, 0.5f, 1, 0.0f, 1));
		
		particleSystem.addParticleModifier(new AlphaParticleModifier(0, 1, 0,1));
		particleSystem.addParticleModifier(new AlphaParticleModifier(2, 3, 1,0));
		
		
		particleSystem.setParticlesSpawnEnabled(false);
		return particleSystem;
	}

	public final AnimatedSprite createLargeBomb(float x, float y) 
	{
		AnimatedSprite lbomb = new AnimatedSprite(x,y, getTiledRegion(3).deepCopy(), engine.getVertexBufferObjectManager());
		// 200 ms per frame, looping, on its own copy of region 3.
		lbomb.animate(200);
		return lbomb;
	}

	public final AnimatedSprite createFlyingPlayer(float x, float y) {
		AnimatedSprite flyPlayer = new AnimatedSprite(x,y, getTiledRegion(1), engine.getVertexBufferObjectManager());
		// Plays only tiles 1 and 2, 1500 ms each, in a loop; tile 0 is never shown.
		flyPlayer.animate(new long[]{1500,1500}, 1, 2, true);
		return flyPlayer;
	}

	public final AnimatedSprite createFloorBomb(float bombX, float bombY)
	{
		AnimatedSprite floorBomb = new AnimatedSprite(bombX, bombY, getTiledRegion(7).deepCopy(), engine.getVertexBufferObjectManager());
		// 100 ms per frame, looping, on its own copy of region 7.
		floorBomb.animate(100);
		return floorBomb;
	}
}
