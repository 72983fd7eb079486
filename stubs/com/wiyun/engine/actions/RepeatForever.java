// Stand-in for WiEngine's RepeatForever (the engine is native and not served).
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	protected RepeatForever(IntervalAction action) {
	}

	public static RepeatForever make(IntervalAction action) {
		return new RepeatForever(action);
	}
}
