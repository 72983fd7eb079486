// Stand-in for WiEngine's Animate (the engine is native and not served).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;

public class Animate extends IntervalAction {
	protected Animate(Animation animation) {
		super(0);
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}
}
