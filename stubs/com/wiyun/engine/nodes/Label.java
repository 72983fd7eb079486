// Stand-in for WiEngine's Label (the engine is native and not served): keeps its text.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

public class Label extends Node {
	private String text;

	protected Label(String text) {
		this.text = text;
	}

	public static Label make(String text) {
		return new Label(text);
	}

	public static Label make(String text, float fontSize, int style, String fontPath, float lineWidth) {
		return new Label(text);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/**
	 * Ignored in this stub, unlike WiEngine, which redraws the text.
	 */
	public void setFontSize(float size) {
	}

	public void setColor(WYColor3B color) {
	}
}
