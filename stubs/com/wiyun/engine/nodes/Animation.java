// Stand-in for WiEngine's Animation (the engine is native and not served): a list of frames.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;
import java.util.List;

public class Animation {
	private final List<SpriteFrame> frames = new ArrayList<SpriteFrame>();

	public Animation(int id, float delay) {
	}

	public void addFrame(SpriteFrame frame) {
		frames.add(frame);
	}

	public void addFrame(float duration, Texture2D texture) {
		frames.add(new SpriteFrame(texture));
	}
}
