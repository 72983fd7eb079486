/*
 * Follows the app from launch. The com.game.Loading splash registers the user id, shows it and
 * then starts CandyActivity; the game's own Loading layer fills its bar, loads the save, textures
 * and sounds and opens the main menu; the about screen shows the same id. Waits use Thread.sleep
 * where real time has to pass and TestGame.idle for the main looper.
 */
package com.game.tangguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belsanex.android.ahelper.APaymentUnity;
import com.tgss.ikeller.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() throws Exception {
		TestGame.reset();
	}

	@Test
	public void splashShowsTheIdOnceRegisteredThenStartsTheGame() throws Exception {
		com.game.Loading splash = Robolectric.buildActivity(com.game.Loading.class).setup().get();
		TextView text = splash.findViewById(R.id.textView1);
		// Before registration the id text is empty and drawn in opaque red, ARGB 0xffff0000.
		assertEquals("", text.getText().toString());
		assertEquals(0xffff0000, text.getCurrentTextColor());
		// Real time and then the queued looper tasks both have to pass before the id appears.
		Thread.sleep(2100);
		TestGame.idle(0);
		long id = APaymentUnity.getUserId(splash);
		assertTrue(id > 0);
		assertEquals("用户ID：" + id, text.getText().toString());
		assertFalse(splash.isFinishing());
		// Four more seconds on the looper finish the splash, and its next activity is
		// CandyActivity.
		TestGame.idle(4);
		assertTrue(splash.isFinishing());
		assertEquals(CandyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

		// the next start knows the id at once
		com.game.Loading again = Robolectric.buildActivity(com.game.Loading.class).setup().get();
		assertEquals("用户ID：" + id, ((TextView) again.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void loadingFillsItsBarLoadsTheGameAndOpensTheMainMenu() throws Exception {
		// The controller is built directly rather than through TestGame.start, so the Loading
		// layer can be seen before it finishes.
		TestGame.controller = Robolectric.buildActivity(CandyActivity.class).setup();
		CandyActivity a = TestGame.controller.get();
		Loading loading = TestGame.layer();
		// After half a second the bar is part full and Loading is still shown. By two and a half
		// seconds it is at 100 and GameMain runs.
		TestGame.idle(0.5);
		float half = loading.tProgress.getPercentage();
		assertTrue(half > 0 && half < 100);
		assertTrue(TestGame.layer() instanceof Loading);
		TestGame.idle(2);
		assertEquals(100, loading.tProgress.getPercentage(), 0);
		assertTrue(TestGame.layer() instanceof GameMain);

		MyShared save = MyShared.getShared(a);
		// A first load seeds 6 lives and 1 magic, with only level 1 open.
		assertEquals(6, save.getLifeTotal());
		assertEquals(1, save.getMagicTotal());
		assertTrue(save.getSouLevel(1));
		assertFalse(save.getSouLevel(2));
		// Loading has also made the first picture texture and made the sound pool ready.
		assertEquals("pic_blue", PubTextureManager.pictures[1]);
		assertTrue(PubTexture2D.make(PubTextureManager.pictures[1]).isLoaded());
		assertTrue(PubSoundPool._ready);
		assertTrue(TestGame.shows("main_bg"));
	}

	@Test
	public void aboutShowsTheUserId() throws Exception {
		CandyActivity a = TestGame.start();
		// Menu item 0 opens AboutActivity, whose label shows the same id as APaymentUnity.
		shadowOf(a).clickMenuItem(0);
		Intent about = shadowOf(a).getNextStartedActivity();
		AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		assertEquals("用户ID:" + APaymentUnity.getUserId(a), ((TextView) screen.findViewById(R.id.userid)).getText().toString());
	}
}
