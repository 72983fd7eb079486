// Stand-in for WiEngine's Action (the engine is native and not served): nothing is animated;
// an action that has an end state (MoveTo, ScaleTo) sets it when it runs, the others leave
// the node as it is.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Action {
	public Action autoRelease() {
		return this;
	}

	public void start(Node target) {
	}
}
