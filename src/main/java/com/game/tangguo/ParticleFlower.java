/*
 * Configures an endlessly emitting, additively blended particle effect textured with
 * particle_stars1. It spreads particles over a wide angle with randomised speed, size, colour and
 * lifetime. make builds one at the default capacity of 50.
 */
package com.game.tangguo;

import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleFlower extends QuadParticleSystem {
    protected ParticleFlower() {
        this(50);
    }

    protected ParticleFlower(int capacity) {
        super(capacity);

        // duration
        setDuration(-1f);
        setDirectionAngleVariance(90, 270);
        setSpeedVariance(180, 80);
        setRadialAccelerationVariance(-160, 0);
        setTangentialAccelerationVariance(10, 0);
        setLifeVariance(6, 2);
        setStartSizeVariance(20, 6);
        // Emission rate is capacity divided by lifetime, so 50 particles living 6 seconds gives
        // about 8.3 per second, enough to refill the pool as particles expire.
        setEmissionRate(getMaxParticleCount() / getLife());
        setStartColorVariance(0.5f, 0.5f, 0.5f, 1, 0.5f, 0.5f, 0.5f, 0.5f);
        setEndColorVariance(0, 0, 0, 0.5f, 0, 0, 0, 0);
        setTexture(PubTexture2D.make("particle_stars1"));
        // Make the particle system auto remove when it's done
        setAutoRemoveOnFinish(true);
        autoRelease();
        // additive
        setBlendAdditive(true);
    }

    /** autoRelease automatically */
    public static ParticleSystem make() {
        return new ParticleFlower();
    }
}
