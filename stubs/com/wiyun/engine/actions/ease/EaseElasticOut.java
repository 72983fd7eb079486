// Stand-in for WiEngine's EaseElasticOut (the engine is native and not served): its action's
// end state.
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.nodes.Node;

public class EaseElasticOut extends IntervalAction {
	private final IntervalAction inner;

	protected EaseElasticOut(IntervalAction inner) {
		super(0);
		this.inner = inner;
	}

	public static EaseElasticOut make(IntervalAction inner) {
		return new EaseElasticOut(inner);
	}

	@Override
	public void start(Node target) {
		inner.start(target);
	}
}
