// Stand-in for WiEngine's ParticleSystem (the engine is native and not served): keeps its
// settings; nothing is emitted or drawn.
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

public class ParticleSystem extends Node {
	private final int maxParticles;
	private float duration = -1, life, emissionRate;
	private float[] startColor, endColor;
	private Texture2D texture;
	private boolean autoRemoveOnFinish, blendAdditive;

	protected ParticleSystem(int capacity) {
		maxParticles = capacity;
	}

	public int getMaxParticleCount() {
		return maxParticles;
	}

	public void setDuration(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}

	public void setLifeVariance(float life, float variance) {
		this.life = life;
	}

	public float getLife() {
		return life;
	}

	public void setEmissionRate(float rate) {
		emissionRate = rate;
	}

	public void setDirectionAngleVariance(float angle, float variance) {
	}

	public void setSpeedVariance(float speed, float variance) {
	}

	public void setRadialAccelerationVariance(float accel, float variance) {
	}

	public void setTangentialAccelerationVariance(float accel, float variance) {
	}

	public void setStartSizeVariance(float size, float variance) {
	}

	public void setStartColorVariance(float r, float g, float b, float a, float rv, float gv, float bv, float av) {
		startColor = new float[] { r, g, b, a };
	}

	public void setEndColorVariance(float r, float g, float b, float a, float rv, float gv, float bv, float av) {
		endColor = new float[] { r, g, b, a };
	}

	public float[] getStartColor() {
		return startColor;
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setAutoRemoveOnFinish(boolean autoRemove) {
		autoRemoveOnFinish = autoRemove;
	}

	public void setBlendAdditive(boolean additive) {
		blendAdditive = additive;
	}
}
