// Stand-in for WiEngine's QuadParticleSystem (the engine is native and not served).
package com.wiyun.engine.particle;

public class QuadParticleSystem extends ParticleSystem {
	protected QuadParticleSystem(int capacity) {
		super(capacity);
	}
}
