// Stand-in for WiEngine's Director (the engine is native and not served): the Activity, the
// surface size, the lifecycle listeners, the running scene, pause and resume, the "GL" and
// worker threads (both the main Looper here) and touch dispatch: the topmost enabled Button
// under the point fires on release, else the touch-enabled layers get the touch, topmost
// first. Nothing is drawn.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;
import java.util.List;

/**
 * setDisplayFPS has an empty body in this stub, unlike WiEngine, where it turns a frame-rate
 * counter on the screen on or off.
 */
public class Director {
	public interface IDirectorLifecycleListener {
		void onDirectorEnded();

		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorScreenCaptured(String path);

		void onSurfaceChanged(int width, int height);

		void onSurfaceCreated();

		void onSurfaceDestroyed();
	}

	private static final Director instance = new Director();
	private final List<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
	private Context context;
	private WYSize windowSize = WYSize.make(0, 0);
	private Scene running;
	private boolean paused;
	private Button pressed;
	private Layer touched;
	private Handler handler;

	public static Director getInstance() {
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public WYSize getWindowSize() {
		return WYSize.make(windowSize.width, windowSize.height);
	}

	public void addLifecycleListener(IDirectorLifecycleListener l) {
		listeners.add(l);
	}

	public void setDisplayFPS(boolean show) {
	}

	public void printMemoryUsage() {
	}

	public void runWithScene(Scene scene) {
		replaceScene(scene);
	}

	public void replaceScene(Scene scene) {
		Scene old = running;
		running = scene;
		pressed = null;
		touched = null;
		if (old != null)
			old.onExit();
		scene.onEnter();
	}

	public Scene getRunningScene() {
		return running;
	}

	public void pause() {
		paused = true;
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners))
			l.onDirectorPaused();
	}

	public void resume() {
		paused = false;
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners))
			l.onDirectorResumed();
	}

	public boolean isPaused() {
		return paused;
	}

	public void end() {
		if (running != null)
			running.onExit();
		running = null;
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners))
			l.onDirectorEnded();
		listeners.clear();
	}

	public void runOnGLThread(Runnable r) {
		handler().post(r);
	}

	public void runThread(Runnable r) {
		handler().post(r);
	}

	Handler handler() {
		if (handler == null || handler.getLooper() != Looper.getMainLooper())
			handler = new Handler(Looper.getMainLooper());
		return handler;
	}

	/** Screen coordinates (y down) to window coordinates (y up). */
	public WYPoint convertToGL(float x, float y) {
		return WYPoint.make(x, windowSize.height - y);
	}

	public void surfaceChanged(int width, int height) {
		windowSize = WYSize.make(width, height);
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			// onSurfaceCreated is sent again on every size change in this stub, not only when a
			// surface is first made as in WiEngine.
			l.onSurfaceCreated();
			l.onSurfaceChanged(width, height);
		}
	}

	public boolean dispatchTouch(MotionEvent event) {
		if (running == null)
			return false;
		WYPoint p = convertToGL(event.getX(), event.getY());
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pressed = findButton(running, p);
			if (pressed != null)
				return true;
			List<Layer> layers = new ArrayList<Layer>();
			findLayers(running, layers);
			for (int i = layers.size() - 1; i >= 0; i--) {
				if (layers.get(i).wyTouchesBegan(event)) {
					touched = layers.get(i);
					return true;
				}
			}
			return false;
		case MotionEvent.ACTION_MOVE:
			return pressed != null || (touched != null && touched.wyTouchesMoved(event));
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			Button b = pressed;
			Layer l = touched;
			pressed = null;
			touched = null;
			if (b != null && b.isEnabled() && b.getBoundingBoxRelativeToWorld().containsPoint(p))
				b.click();
			return b != null || (l != null && l.wyTouchesEnded(event));
		}
		return false;
	}

	private static Button findButton(Node node, WYPoint p) {
		List<Node> children = node.getChildren();
		for (int i = children.size() - 1; i >= 0; i--) {
			Button b = findButton(children.get(i), p);
			if (b != null)
				return b;
		}
		if (node instanceof Button && node.isEnabled() && node.getBoundingBoxRelativeToWorld().containsPoint(p))
			return (Button) node;
		return null;
	}

	private static void findLayers(Node node, List<Layer> out) {
		if (node instanceof Layer && ((Layer) node).isTouchEnabled())
			out.add((Layer) node);
		for (Node c : node.getChildren())
			findLayers(c, out);
	}
}
