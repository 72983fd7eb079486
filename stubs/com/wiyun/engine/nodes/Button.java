// Stand-in for WiEngine's Button (the engine is native and not served): the Director fires its
// selector when a touch that began on it ends on it, while it is enabled.
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	private final Node normal;
	private final TargetSelector selector;

	protected Button(Node normal, TargetSelector selector) {
		this.normal = normal;
		this.selector = selector;
	}

	public static Button make(Node normal, Node selected, Node disabled, Node focused, TargetSelector selector) {
		return new Button(normal, selector);
	}

	public Node getNormalState() {
		return normal;
	}

	public void setClickScale(float scale) {
	}

	public void click() {
		selector.invoke();
	}
}
