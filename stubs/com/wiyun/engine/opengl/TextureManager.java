// Stand-in for WiEngine's TextureManager (the engine is native and not served): the textures
// made so far, which removeAllTextures unloads.
package com.wiyun.engine.opengl;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
	private static final TextureManager instance = new TextureManager();
	private final List<Texture2D> textures = new ArrayList<Texture2D>();

	public static TextureManager getInstance() {
		return instance;
	}

	void add(Texture2D t) {
		textures.add(t);
	}

	public void removeAllTextures() {
		for (Texture2D t : textures)
			t.unload();
		textures.clear();
	}
}
