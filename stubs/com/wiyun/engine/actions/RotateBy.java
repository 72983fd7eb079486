// Stand-in for WiEngine's RotateBy (the engine is native and not served).
package com.wiyun.engine.actions;

public class RotateBy extends IntervalAction {
	private final float angle;

	protected RotateBy(float duration, float angle) {
		super(duration);
		this.angle = angle;
	}

	public static RotateBy make(float duration, float angle) {
		return new RotateBy(duration, angle);
	}

	@Override
	public IntervalAction reverse() {
		return new RotateBy(duration, -angle);
	}
}
