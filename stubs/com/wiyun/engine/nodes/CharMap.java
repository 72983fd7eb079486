// Stand-in for WiEngine's CharMap (the engine is native and not served): the rect of each
// character in an atlas texture.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYRect;

import java.util.HashMap;
import java.util.Map;

public class CharMap {
	private final Map<Integer, WYRect> rects = new HashMap<Integer, WYRect>();

	public static CharMap make() {
		return new CharMap();
	}

	public void mapChar(WYRect rect, int c) {
		rects.put(c, rect);
	}

	public boolean hasChar(int c) {
		return rects.containsKey(c);
	}
}
