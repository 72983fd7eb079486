// Stand-in for WiEngine's ParticleLoader (the engine is native and not served): makes a
// particle system of the capacity that a particle plist asset gives, each asset read once.
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Director;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParticleLoader {
	private static final Map<String, Integer> capacities = new HashMap<String, Integer>();

	public static ParticleSystem load(String plistPath) {
		Integer capacity = capacities.get(plistPath);
		if (capacity == null) {
			try (InputStream in = Director.getInstance().getContext().getAssets().open(plistPath)) {
				String text = new String(in.readAllBytes(), "UTF-8");
				Matcher m = Pattern.compile("<key>maxParticles</key>\\s*<(?:real|integer)>([0-9.]+)<").matcher(text);
				capacity = m.find() ? (int) Float.parseFloat(m.group(1)) : 100;
				capacities.put(plistPath, capacity);
			} catch (Exception e) {
				throw new RuntimeException("particle " + plistPath, e);
			}
		}
		return new QuadParticleSystem(capacity);
	}
}
