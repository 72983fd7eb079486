// Stand-in for WiEngine's ParticleSystem (the engine is native and not served): keeps its
// capacity and life; nothing is emitted or drawn.
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

/**
 * Every setter except setLifeVariance ignores its arguments, and setLifeVariance drops the
 * variance, so only the capacity given at construction and the life can be read back.
 */
public class ParticleSystem extends Node {
	private final int maxParticles;
	private float life;

	protected ParticleSystem(int capacity) {
		maxParticles = capacity;
	}

	public int getMaxParticleCount() {
		return maxParticles;
	}

	public void setDuration(float duration) {
	}

	public void setLifeVariance(float life, float variance) {
		this.life = life;
	}

	public float getLife() {
		return life;
	}

	public void setEmissionRate(float rate) {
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
	}

	public void setEndColorVariance(float r, float g, float b, float a, float rv, float gv, float bv, float av) {
	}

	public void setTexture(Texture2D texture) {
	}

	public void setAutoRemoveOnFinish(boolean autoRemove) {
	}

	public void setBlendAdditive(boolean additive) {
	}
}
