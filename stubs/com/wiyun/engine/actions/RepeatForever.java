// Stand-in for WiEngine's RepeatForever (the engine is native and not served).
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	private final IntervalAction action;

	protected RepeatForever(IntervalAction action) {
		this.action = action;
	}

	public static RepeatForever make(IntervalAction action) {
		return new RepeatForever(action);
	}
}
