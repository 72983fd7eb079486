// Stand-in for WiEngine's ScaleTo (the engine is native and not served): sets the end scale.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class ScaleTo extends IntervalAction {
	private final float from, to;

	protected ScaleTo(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float duration, float from, float to) {
		return new ScaleTo(duration, from, to);
	}

	@Override
	public void start(Node target) {
		target.setScale(to);
	}

	@Override
	public IntervalAction reverse() {
		return new ScaleTo(duration, to, from);
	}
}
