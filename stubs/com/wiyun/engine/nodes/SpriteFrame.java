// Stand-in for WiEngine's SpriteFrame (the engine is native and not served).
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class SpriteFrame {
	private final Texture2D texture;

	public SpriteFrame(Texture2D texture) {
		this.texture = texture;
	}

	public Texture2D getTexture() {
		return texture;
	}

	/**
	 * Ignored here, unlike WiEngine.
	 */
	public void setDuration(float duration) {
	}
}
