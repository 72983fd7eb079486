// Stand-in for WiEngine's Label (the engine is native and not served): keeps its text, font
// size and colour.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

public class Label extends Node {
	private String text;
	private float fontSize;
	private WYColor3B color = WYColor3B.make(255, 255, 255);

	protected Label(String text, float fontSize) {
		this.text = text;
		this.fontSize = fontSize;
	}

	public static Label make(String text) {
		return new Label(text, 18);
	}

	public static Label make(String text, float fontSize, int style, String fontPath, float lineWidth) {
		return new Label(text, fontSize);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setFontSize(float size) {
		fontSize = size;
	}

	public float getFontSize() {
		return fontSize;
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}

	public WYColor3B getColor() {
		return color;
	}
}
