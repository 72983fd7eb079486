// Stand-in for WiEngine's ResolutionIndependent (the engine is native and not served):
// dp and sp to pixels by the context's display metrics.
package com.wiyun.engine.utils;

import com.wiyun.engine.nodes.Director;

public class ResolutionIndependent {
	public static float resolveDp(float dp) {
		return dp * Director.getInstance().getContext().getResources().getDisplayMetrics().density;
	}

	public static float resolveSp(float sp) {
		return sp * Director.getInstance().getContext().getResources().getDisplayMetrics().scaledDensity;
	}
}
