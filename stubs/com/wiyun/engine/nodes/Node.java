// Stand-in for WiEngine's Node (the engine is native and not served): the scene graph with
// children in z order, tag, position, anchor, content size, scale, actions and the
// scheduler, whose TargetSelectors run on the main Looper until the node leaves the running
// scene. Nothing is drawn.
package com.wiyun.engine.nodes;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * stopAllActions has an empty body in this stub, unlike WiEngine, where it stops the node's
 * running actions, so cleanup here only cancels the scheduled selectors.
 */
public class Node {
	private final List<Node> children = new ArrayList<Node>();
	private final List<Timer> timers = new ArrayList<Timer>();
	private Node parent;
	private int zOrder, tag;
	private float x, y, width, height, anchorX = 0.5f, anchorY = 0.5f, scaleX = 1, scaleY = 1;
	private boolean enabled = true, running;
	private INodeVirtualMethods virtualMethods;

	public Node autoRelease() {
		return this;
	}

	public Node autoRelease(boolean release) {
		return this;
	}

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public void addChild(Node child, int z) {
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z)
			i--;
		child.parent = this;
		child.zOrder = z;
		children.add(i, child);
		if (running)
			child.onEnter();
	}

	public void addChild(Node child, int z, int tag) {
		child.tag = tag;
		addChild(child, z);
	}

	/**
	 * The cleanup flag is ignored in this stub. A removed child's selectors are cancelled only
	 * through onExit, and only if the child was running. In WiEngine the flag decides whether the
	 * child's actions and selectors stop.
	 */
	public void removeChild(Node child, boolean cleanup) {
		if (child != null && children.remove(child)) {
			child.parent = null;
			if (child.running)
				child.onExit();
		}
	}

	public void removeChild(int tag, boolean cleanup) {
		removeChild(getChildByTag(tag), cleanup);
	}

	public void removeAllChildren(boolean cleanup) {
		for (Node c : getChildren())
			removeChild(c, cleanup);
	}

	public Node getChildByTag(int tag) {
		for (Node c : children)
			if (c.tag == tag)
				return c;
		return null;
	}

	public List<Node> getChildren() {
		return new ArrayList<Node>(children);
	}

	public int getChildCount() {
		return children.size();
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(WYPoint p) {
		setPosition(p.x, p.y);
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setContentSize(float w, float h) {
		width = w;
		height = h;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setAnchor(float ax, float ay) {
		anchorX = ax;
		anchorY = ay;
	}

	public void setAnchorX(float ax) {
		anchorX = ax;
	}

	public void setScale(float s) {
		scaleX = scaleY = s;
	}

	public void setEnabled(boolean e) {
		enabled = e;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setAutoFit(boolean autoFit) {
	}

	/** The node's box in window coordinates (y up). */
	public WYRect getBoundingBoxRelativeToWorld() {
		float bx = x - anchorX * width * scaleX, by = y - anchorY * height * scaleY;
		if (parent != null) {
			WYRect p = parent.getBoundingBoxRelativeToWorld();
			bx += p.origin.x;
			by += p.origin.y;
		}
		return WYRect.make(bx, by, width * scaleX, height * scaleY);
	}

	public void runAction(Action action) {
		action.start(this);
	}

	public void stopAllActions() {
	}

	/** Stops the actions and the scheduled selectors. */
	public void cleanup() {
		stopAllActions();
		for (Timer t : new ArrayList<Timer>(timers))
			t.cancel();
	}

	public void setJavaVirtualMethods(INodeVirtualMethods m) {
		virtualMethods = m;
	}

	void onEnter() {
		running = true;
		for (Node c : getChildren())
			c.onEnter();
		if (virtualMethods != null) {
			virtualMethods.jOnEnter();
			virtualMethods.jOnEnterTransitionDidFinish();
		}
	}

	void onExit() {
		running = false;
		cleanup();
		for (Node c : getChildren())
			c.onExit();
		if (virtualMethods != null)
			virtualMethods.jOnExit();
	}

	public void schedule(TargetSelector ts) {
		// With no interval, the selector runs every 1/60 s in this stub rather than once per drawn
		// frame as in WiEngine.
		schedule(ts, 1 / 60f);
	}

	public void schedule(TargetSelector ts, float interval) {
		new Timer(ts, interval, true);
	}

	public void unschedule(TargetSelector ts) {
		for (Timer t : new ArrayList<Timer>(timers))
			if (t.selector == ts)
				t.cancel();
	}

	public void scheduleOnce(TargetSelector ts) {
		scheduleOnce(ts, 0);
	}

	public void scheduleOnce(TargetSelector ts, float delay) {
		new Timer(ts, delay, false);
	}

	/** A scheduled selector; while the Director is paused it waits. */
	private class Timer implements Runnable {
		final TargetSelector selector;
		final long millis;
		final boolean repeat;

		Timer(TargetSelector selector, float seconds, boolean repeat) {
			this.selector = selector;
			this.millis = Math.max(1, (long) (seconds * 1000));
			this.repeat = repeat;
			timers.add(this);
			Director.getInstance().handler().postDelayed(this, millis);
		}

		public void run() {
			if (repeat || Director.getInstance().isPaused())
				Director.getInstance().handler().postDelayed(this, millis);
			else
				timers.remove(this);
			if (!Director.getInstance().isPaused())
				selector.invoke();
		}

		void cancel() {
			timers.remove(this);
			Director.getInstance().handler().removeCallbacks(this);
		}
	}
}
