// Stand-in for WiEngine's IntervalAction (the engine is native and not served).
package com.wiyun.engine.actions;

public class IntervalAction extends Action {
	protected final float duration;

	protected IntervalAction(float duration) {
		this.duration = duration;
	}

	public IntervalAction reverse() {
		return this;
	}
}
