/*
 * Caches one Texture2D per name in a static HashMap and builds it from the path Assets.get returns
 * on the first request. unMake only forgets the entry, so the next make builds a new texture.
 */
package com.game.tangguo;

import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名字取材质：每个名字只建一个 Texture2D，资源路径由 Assets.get 找到（png 或 jpg）。
 */
public class PubTexture2D {
	private static Map<String, Texture2D> textures = new HashMap<String, Texture2D>();

	public static Texture2D make(String name) {
		Texture2D t = textures.get(name);
		if (t == null) {
			t = Texture2D.make(Assets.get(name));
			textures.put(name, t);
		}
		return t;
	}

	public static void unMake(String name) {
		textures.remove(name);
	}
}
