// Stand-in for WiEngine's Layer (the engine is native and not served): a window-sized node that
// gets the touches the Director hands it while touch is enabled.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

public class Layer extends Node {
	private boolean touchEnabled;

	public Layer() {
		setAnchor(0, 0);
		setContentSize(Director.getInstance().getWindowSize().width, Director.getInstance().getWindowSize().height);
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public void setKeyEnabled(boolean enabled) {
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}
}
