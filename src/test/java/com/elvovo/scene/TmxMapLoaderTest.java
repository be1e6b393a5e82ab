/*
 * Checks TmxMapLoader against a real level map from the assets. Tile and object properties are
 * found by name regardless of case, an absent name or a null property set gives null, and the
 * later of two same-named properties wins. A missing map gives null and a log line. Also checks
 * that NumberParser falls back to a default on null or unparseable text.
 */
package com.elvovo.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvovo.common.NumberParser;

import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectProperty;
import org.andengine.extension.tmx.TMXProperties;
import org.andengine.extension.tmx.TMXTiledMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TmxMapLoaderTest {

	@Test
	public void propertiesOfARealMap() {
		// The loader must be initialised with a context and an engine before getInstance can load
		// maps; the camera here is 800 by 480.
		TmxMapLoader.init(RuntimeEnvironment.getApplication(), new Engine(new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), new Camera(0, 0, 800, 480))));
		final TMXTiledMap map = TmxMapLoader.getInstance().loadMap("level3.tmx");
		// tileset 1 starts at global id 11: 12 is a bomb with index 1, 11 the player
		assertEquals("bomb", TmxMapLoader.getTileProperty(map, 12, 1, "TYPE"));
		assertEquals("1", TmxMapLoader.getTileProperty(map, 12, 1, "Index"));
		assertNull(TmxMapLoader.getTileProperty(map, 11, 1, "index"));
		assertEquals("24", TmxMapLoader.getTileProperty(map, 2, 0, "bottom"));
		assertNull(TmxMapLoader.getTileProperty(map, 5, 0, "top"));

		final List<TMXObject> objects = map.getTMXObjectGroups().get(0).getTMXObjects();
		final TMXProperties<TMXObjectProperty> first = objects.get(4).getTMXObjectProperties();
		final TMXProperties<TMXObjectProperty> second = objects.get(5).getTMXObjectProperties();
		assertEquals("3", TmxMapLoader.getObjectProperty(second, "Fire"));
		assertNull(TmxMapLoader.getObjectProperty(first, "fire"));
		assertNull(TmxMapLoader.getObjectProperty(null, "fire"));
		// two "left" properties: the last one wins
		final TMXProperties<TMXObjectProperty> both = new TMXProperties<TMXObjectProperty>();
		// The first object's "left" is 2 and the second's is 1. With both added in that order the
		// lookup gives 1, and appending the first again gives 2, so the later entry wins whatever
		// the case of the name asked for.
		both.add(first.get(1));
		both.add(second.get(1));
		assertEquals("1", TmxMapLoader.getObjectProperty(both, "LEFT"));
		both.add(first.get(1));
		assertEquals("2", TmxMapLoader.getObjectProperty(both, "left"));

		assertNull(TmxMapLoader.getInstance().loadMap("missing.tmx"));
		assertTrue(ShadowLog.getLogsForTag("LaserSquad").stream().anyMatch(l -> l.msg.contains("missing.tmx")));
	}

	@Test
	public void numbersFallBack() {
		assertEquals(7, NumberParser.parseInt(null, 7));
		assertEquals(7, NumberParser.parseInt("x", 7));
		// Spaces around the number are trimmed before parsing. parseFloat takes no default and
		// gives 0 on null or bad text.
		assertEquals(12, NumberParser.parseInt(" 12 ", 7));
		assertEquals(0f, NumberParser.parseFloat(null), 0f);
		assertEquals(0f, NumberParser.parseFloat("fast"), 0f);
		assertEquals(1.5f, NumberParser.parseFloat("1.5"), 0f);
	}
}
