// Stand-in for WiEngine's AtlasLabel (the engine is native and not served): text drawn from
// an atlas texture; keeps its text, of the characters that its CharMap holds.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class AtlasLabel extends Node {
	private final Texture2D texture;
	private final CharMap map;
	private String text;

	protected AtlasLabel(String text, Texture2D texture, CharMap map) {
		this.texture = texture;
		this.map = map;
		setText(text);
	}

	public static AtlasLabel make(String text, Texture2D texture, CharMap map) {
		return new AtlasLabel(text, texture, map);
	}

	public void setText(String text) {
		for (char c : text.toCharArray())
			if (!map.hasChar(c))
				throw new IllegalArgumentException("no char '" + c + "' in the char map");
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public Texture2D getTexture() {
		return texture;
	}
}
