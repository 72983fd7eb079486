// Stand-in for WiEngine's ZwoptexManager (the engine is native and not served): registers the
// frame names that a Zwoptex plist asset lists under "frames".
package com.wiyun.engine.utils;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.SpriteFrame;
import com.wiyun.engine.opengl.Texture2D;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZwoptexManager {
	private static final Map<String, SpriteFrame> frames = new HashMap<String, SpriteFrame>();

	public static void addZwoptex(String name, String plistPath, boolean override, Texture2D tex) {
		try (InputStream in = Director.getInstance().getContext().getAssets().open(plistPath)) {
			String text = new String(in.readAllBytes(), "UTF-8");
			int start = text.indexOf("<key>frames</key>");
			Matcher m = Pattern.compile("<key>([^<]+\\.png)</key>").matcher(text);
			while (start >= 0 && m.find(start)) {
				frames.put(m.group(1), new SpriteFrame(tex));
				start = m.end();
			}
		} catch (Exception e) {
			throw new RuntimeException("zwoptex " + name + ": " + plistPath, e);
		}
	}

	public static SpriteFrame getSpriteFrame(String frameName) {
		return frames.get(frameName);
	}
}
