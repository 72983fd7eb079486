/*
 * A single Robolectric test that starts the splash activity, prints its text before and after a
 * wait, follows the intent it starts into CandyActivity, and prints the surface size and the scene
 * tree of the loading screen and then the main menu. It checks nothing and only prints.
 */
package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.game.tangguo.CandyActivity;
import com.game.tangguo.TestGame;
import com.tgss.ikeller.R;
import com.wiyun.engine.nodes.Director;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does what a launcher does, through Robolectric, and prints what each screen shows.
 * mvn -q test -Dtest=Play -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		// Clears the shared test state before any activity is built.
		TestGame.reset();
		Loading splash = Robolectric.buildActivity(Loading.class).setup().get();
		TextView id = splash.findViewById(R.id.textView1);
		System.out.println("[splash] \"" + id.getText() + "\"");
		// Waits 2.1 s of real time before TestGame.idle runs; the splash text is then printed
		// again, so any change shows.
		Thread.sleep(2100);
		TestGame.idle(0);
		System.out.println("[splash, 2 s] \"" + id.getText() + "\"");
		TestGame.idle(4);
		// The intent the splash started decides which activity comes next; it is printed by class
		// name.
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("[next] " + next.getComponent().getClassName());

		// The controller is stored in TestGame.controller, the one the other tests pause and
		// resume.
		TestGame.controller = Robolectric.buildActivity(CandyActivity.class, next).setup();
		System.out.println("[surface] " + Director.getInstance().getWindowSize().width + "x" + Director.getInstance().getWindowSize().height);
		System.out.println("[loading]\n" + TestGame.dump(Director.getInstance().getRunningScene(), "  "));
		TestGame.idle(3);
		System.out.println("[main menu]\n" + TestGame.dump(Director.getInstance().getRunningScene(), "  "));
	}
}
