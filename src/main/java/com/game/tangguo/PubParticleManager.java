/*
 * Plays explosion particles on a layer and keeps them in a FIFO. Once size systems are alive, the
 * oldest is removed from the layer before the next is added. With size 3, the fourth play first
 * removes the first system.
 */
package com.game.tangguo;

import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;

import java.util.LinkedList;

/**
 * 爆炸粒子池：层上最多保留 size 个，再多时先移除最早的一个。
 */
public class PubParticleManager {
	private PubLayer layer;
	private int size;
	private LinkedList<ParticleSystem> alive = new LinkedList<ParticleSystem>();

	public PubParticleManager(PubLayer layer, int size) {
		this.layer = layer;
		this.size = size;
	}

	public void play(int color, WYPoint point) {
		// size must be at least 1. At 0, the first call runs removeFirst on an empty LinkedList,
		// which throws NoSuchElementException.
		if (alive.size() >= size) {
			layer.removeChild(alive.removeFirst(), true);
		}
		ParticleSystem s = layer.of_get_particle_explorsion(color, point);
		layer.addChild(s, 50);
		alive.add(s);
	}
}
