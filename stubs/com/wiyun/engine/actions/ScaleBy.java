// Stand-in for WiEngine's ScaleBy (the engine is native and not served).
package com.wiyun.engine.actions;

public class ScaleBy extends IntervalAction {
	private final float scale;

	protected ScaleBy(float duration, float scale) {
		super(duration);
		this.scale = scale;
	}

	public static ScaleBy make(float duration, float scale) {
		return new ScaleBy(duration, scale);
	}

	@Override
	public IntervalAction reverse() {
		return new ScaleBy(duration, 1 / scale);
	}
}
