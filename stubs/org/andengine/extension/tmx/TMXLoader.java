/* Stand-in for the AndEngine GLES2 TMX extension: reads a Tiled TMX map from the assets (inline
   tilesets, csv layer data, object groups). Nothing is drawn, so no textures are made. */
package org.andengine.extension.tmx;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.function.BiFunction;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TMXLoader {

	private final AssetManager mAssetManager;
	private final String mAssetBasePath;

	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final VertexBufferObjectManager pVertexBufferObjectManager, final String pAssetBasePath) {
		this.mAssetManager = pAssetManager;
		this.mAssetBasePath = pAssetBasePath;
	}

	public TMXTiledMap loadFromAsset(final Context pContext, final String pAssetPath) throws TMXLoadException {
		try (InputStream in = this.mAssetManager.open(this.mAssetBasePath + pAssetPath)) {
			return new TMXTiledMap(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
		} catch (final Exception e) {
			throw new TMXLoadException("Could not load TMX map " + this.mAssetBasePath + pAssetPath + ": " + e, e);
		}
	}

	/** The direct children of pParent named pTag. */
	static ArrayList<Element> children(final Element pParent, final String pTag) {
		final ArrayList<Element> children = new ArrayList<Element>();
		for (Node node = pParent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && node.getNodeName().equals(pTag)) {
				children.add((Element) node);
			}
		}
		return children;
	}

	static int intAttribute(final Element pElement, final String pName) {
		return Math.round(Float.parseFloat(pElement.getAttribute(pName)));
	}

	/** The <properties><property name value/></properties> of pOwner; empty when it has none. */
	static <T extends TMXProperty> TMXProperties<T> properties(final Element pOwner, final BiFunction<String, String, T> pFactory) {
		final TMXProperties<T> properties = new TMXProperties<T>();
		for (final Element list : children(pOwner, "properties")) {
			for (final Element property : children(list, "property")) {
				properties.add(pFactory.apply(property.getAttribute("name"), property.getAttribute("value")));
			}
		}
		return properties;
	}
}
