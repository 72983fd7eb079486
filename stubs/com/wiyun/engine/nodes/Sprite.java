// Stand-in for WiEngine's Sprite (the engine is native and not served): keeps its texture.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
	private Texture2D texture;

	/**
	 * Pointer ignored here; WiEngine wraps its native node.
	 */
	protected Sprite(int pointer) {
	}

	protected Sprite(Texture2D texture) {
		this.texture = texture;
	}

	protected Sprite(Texture2D texture, WYRect rect) {
		this.texture = texture;
		setContentSize(rect.size.width, rect.size.height);
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture);
	}

	/** Native node pointers do not exist here: there is no node to wrap. */
	public static Sprite from(int pointer) {
		return null;
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public Texture2D getTexture() {
		return texture;
	}
}
