// Stand-in for WiEngine's ParticleLoader (the engine is native and not served): makes a
// particle system of the capacity and duration that a particle plist asset gives.
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Director;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParticleLoader {
	public static ParticleSystem load(String plistPath) {
		try (InputStream in = Director.getInstance().getContext().getAssets().open(plistPath)) {
			String text = new String(in.readAllBytes(), "UTF-8");
			ParticleSystem s = new QuadParticleSystem((int) value(text, "maxParticles", 100));
			s.setDuration(value(text, "duration", -1));
			return s;
		} catch (Exception e) {
			throw new RuntimeException("particle " + plistPath, e);
		}
	}

	private static float value(String plist, String key, float def) {
		Matcher m = Pattern.compile("<key>" + key + "</key>\\s*<(?:real|integer)>([-0-9.]+)<").matcher(plist);
		return m.find() ? Float.parseFloat(m.group(1)) : def;
	}
}
