/*
 * Shared harness for the Robolectric tests. reset clears the statics that outlive an activity
 * within one JVM, and start builds CandyActivity and idles past its loading bar. The other helpers
 * walk the running Director scene to find nodes, read their texture paths or text, and send
 * touches to the activity's GL view. controller holds the last-built activity, which touch and the
 * tests' pause, resume and destroy calls use, so start or an assignment to controller must come
 * first.
 */
package com.game.tangguo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.game.tangguo.manager.AutoAddLife;
import com.game.tangguo.manager.PayManager;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.ProgressTimer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Starts the game as the launcher does, and touches and reads its screens. */
public class TestGame {
	public static ActivityController<CandyActivity> controller;

	/** The process-wide state that a new app process would not have. */
	public static void reset() throws Exception {
		// The life timer is stopped and the Director ended before the singletons are cleared. The
		// private static fields are nulled by reflection.
		AutoAddLife.getInstance().UnInit();
		Director.getInstance().end();
		setStatic(MyShared.class, "myShared", null);
		setStatic(GameRuleManager.class, "gm", null);
		// The PayManager instance is kept, but its private shared field is cleared.
		Field shared = PayManager.class.getDeclaredField("shared");
		shared.setAccessible(true);
		shared.set(PayManager.getInstance(), null);
		GameStage.current = null;
		GameView.current = null;
		// The sound flags, the playing id and the player go back to their values before first
		// play.
		PubSoundPool._music = PubSoundPool._sound = PubSoundPool._ready = false;
		PubSoundPool.curr_play_id = 0;
		PubSoundPool.mp = null;
		// The pay answer is set to false, so payments fail until a test sets it to true.
		SFCommonSDKInterface.setPayAnswer(false);
		SFUtilsInterface.sp(false);
		// Every media source gets a duration of 3600000 ms, one hour, in the shadow player.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
	}

	static void setStatic(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** CandyActivity on its 480x800 surface, past the loading bar: the main menu runs. */
	public static CandyActivity start() throws Exception {
		reset();
		controller = Robolectric.buildActivity(CandyActivity.class).setup();
		// StartTest shows the bar is full and GameMain runs by 2.5 seconds, so 3 seconds lands on
		// the main menu.
		idle(3);
		return controller.get();
	}

	public static void idle(double seconds) {
		// Runs the main-looper tasks due within the given time. Fractions below a millisecond are
		// truncated.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public static Node scene() {
		return Director.getInstance().getRunningScene();
	}

	/** The screen layer of the running scene (GameMain, GameStage, GameView...). */
	@SuppressWarnings("unchecked")
	public static <T extends Node> T layer() {
		// Relies on the screen layer being the first child of the scene.
		return (T) scene().getChildren().get(0);
	}

	/**
	 * Pre-order depth-first walk that includes the root, so the results follow tree order.
	 */
	public static List<Node> find(Node root, Predicate<Node> p) {
		List<Node> out = new ArrayList<Node>();
		if (p.test(root))
			out.add(root);
		for (Node c : root.getChildren())
			out.addAll(find(c, p));
		return out;
	}

	public static String texture(Node n) {
		// A Button is read through its normal-state Sprite, and the other node types through their
		// own texture. Any other node, or a texture without a path, gives an empty string.
		Texture2D t = n instanceof Button ? ((Sprite) ((Button) n).getNormalState()).getTexture()
				: n instanceof Sprite ? ((Sprite) n).getTexture()
				: n instanceof ProgressTimer ? ((ProgressTimer) n).getTexture()
				: n instanceof AtlasLabel ? ((AtlasLabel) n).getTexture() : null;
		return t == null || t.getPath() == null ? "" : t.getPath();
	}

	/** The buttons of the running scene whose texture is the named one. */
	public static Button button(String textureName) {
		// Matches a path that ends in /name.png or /name.jpg. The last match in tree order wins,
		// so a button of a dialog added on top is picked over an equal one below it.
		List<Node> b = find(scene(), n -> n instanceof Button && texture(n).matches(".*/" + textureName + "\\.(png|jpg)"));
		return b.isEmpty() ? null : (Button) b.get(b.size() - 1);
	}

	public static boolean shows(String textureName) {
		return !find(scene(), n -> texture(n).matches(".*/" + textureName + "\\.(png|jpg)")).isEmpty();
	}

	public static List<String> texts() {
		List<String> out = new ArrayList<String>();
		for (Node n : find(scene(), n -> n instanceof Label || n instanceof AtlasLabel))
			out.add(n instanceof Label ? ((Label) n).getText() : ((AtlasLabel) n).getText());
		return out;
	}

	/** Taps the middle of a node, then lets the scheduled callbacks run. */
	public static void tap(Node n) {
		// Sends a down and an up at the centre of the world bounding box, then idles 0.1 s.
		WYRect r = n.getBoundingBoxRelativeToWorld();
		touch(MotionEvent.ACTION_DOWN, r.midX(), r.midY());
		touch(MotionEvent.ACTION_UP, r.midX(), r.midY());
		idle(0.1);
	}

	/** A touch at window coordinates (y up) on the game surface. */
	public static void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The engine's y axis points up and MotionEvent's points down, so y is flipped by the
		// window height: on an 800-high window, y 100 becomes 700.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, Director.getInstance().getWindowSize().height - y, 0);
		controller.get().mGLView.dispatchTouchEvent(e);
		// The event is handed back to the MotionEvent pool once it has been dispatched.
		e.recycle();
	}

	/** The String form of the running scene: each node with its texture or text. */
	public static String dump(Node n, String indent) {
		// One line per node, indented two more spaces at each level of depth.
		StringBuilder sb = new StringBuilder(indent + n.getClass().getSimpleName());
		String t = texture(n);
		if (!t.isEmpty())
			sb.append(" ").append(t);
		if (n instanceof Label)
			sb.append(" \"").append(((Label) n).getText()).append("\"");
		if (n instanceof AtlasLabel)
			sb.append(" \"").append(((AtlasLabel) n).getText()).append("\"");
		if (n instanceof ProgressTimer)
			sb.append(" ").append(((ProgressTimer) n).getPercentage()).append("%");
		sb.append("\n");
		for (Node c : n.getChildren())
			sb.append(dump(c, indent + "  "));
		return sb.toString();
	}
}
