// Stand-in for WiEngine's Sequence (the engine is native and not served).
package com.wiyun.engine.actions;

public class Sequence extends IntervalAction {
	protected Sequence(IntervalAction... actions) {
		super(0);
	}

	public static Sequence make(IntervalAction... actions) {
		return new Sequence(actions);
	}
}
