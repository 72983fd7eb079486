// Stand-in for WiEngine's ProgressTimer (the engine is native and not served): keeps its
// texture and percentage.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class ProgressTimer extends Node {
	private final Texture2D texture;
	private float percentage;

	protected ProgressTimer(Texture2D texture) {
		this.texture = texture;
	}

	public static ProgressTimer make(Texture2D texture) {
		return new ProgressTimer(texture);
	}

	public Texture2D getTexture() {
		return texture;
	}

	/**
	 * Style ignored here, unlike WiEngine.
	 */
	public void setStyle(int style) {
	}

	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	public float getPercentage() {
		return percentage;
	}
}
