// Stand-in for WiEngine's Texture2D (the engine is native and not served): keeps its asset
// path; loadTexture opens the asset, as the engine does before it uploads it. No drawing.
package com.wiyun.engine.opengl;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;

public class Texture2D {
	private final String path;
	private boolean loaded;

	protected Texture2D(String path) {
		this.path = path;
	}

	public static Texture2D make(String assetPath) {
		Texture2D t = new Texture2D(assetPath);
		TextureManager.getInstance().add(t);
		return t;
	}

	public String getPath() {
		return path;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadTexture() {
		if (path == null)
			throw new IllegalStateException("texture without an asset");
		try (InputStream in = Director.getInstance().getContext().getAssets().open(path)) {
			loaded = in.read() >= 0;
		} catch (IOException e) {
			throw new IllegalStateException("texture " + path, e);
		}
	}

	void unload() {
		loaded = false;
	}
}
