// Stand-in for WiEngine's Scene (the engine is native and not served): the root of a screen.
package com.wiyun.engine.nodes;

public class Scene extends Node {
	protected Scene() {
		setAnchor(0, 0);
		setContentSize(Director.getInstance().getWindowSize().width, Director.getInstance().getWindowSize().height);
	}

	public static Scene make() {
		return new Scene();
	}
}
