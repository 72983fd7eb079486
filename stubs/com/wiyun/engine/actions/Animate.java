// Stand-in for WiEngine's Animate (the engine is native and not served).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;

public class Animate extends IntervalAction {
	private final Animation animation;

	protected Animate(Animation animation) {
		super(0);
		this.animation = animation;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}
}
