/*
 * Drives the real CandyActivity through TestGame, tapping buttons found by their texture as a
 * player would. The tests cover the main menu and the stage select, the music and sound switches,
 * the daily offer with its payment screen, the stage select offers and the life refill. Each test
 * starts the game fresh, past the loading bar. The daily offer dialog opens on a first start, so
 * most tests close it before anything else. The helpers below find the open dialog or a level
 * button in the running scene.
 */
package com.game.tangguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.game.tangguo.manager.AutoAddLife;
import com.tgss.ikeller.R;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.List;

/** The main menu and the stage select, touched as a player does. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	CandyActivity game;

	@Before
	public void setUp() throws Exception {
		game = TestGame.start();
	}

	DialogLayer dialog() {
		// Gives the first DialogLayer in the running scene, or null when no dialog is open.
		List<Node> d = TestGame.find(TestGame.scene(), n -> n instanceof DialogLayer);
		return d.isEmpty() ? null : (DialogLayer) d.get(0);
	}

	void closeDailyOffer() {
		// The daily offer shows a dialog_close button, and tapping it dismisses the dialog.
		TestGame.tap(TestGame.button("dialog_close"));
	}

	Button level(int n) {
		// A level button is the Button with a Label descendant whose text is the level number. In
		// the test below, level 2 has no such label, so level(2) gives null.
		List<Node> b = TestGame.find(TestGame.scene(), x -> x instanceof Button
				&& !TestGame.find(x, l -> l instanceof Label && ((Label) l).getText().equals(String.valueOf(n))).isEmpty());
		return b.isEmpty() ? null : (Button) b.get(0);
	}

	@Test
	public void startOpensTheStageSelectAndBackReturns() {
		closeDailyOffer();
		TestGame.tap(TestGame.button("main_start"));
		assertTrue(TestGame.layer() instanceof GameStage);
		TestGame.tap(TestGame.button("dialog_home"));
		assertTrue(TestGame.layer() instanceof GameMain);
	}

	@Test
	public void musicAndSoundSwitchesHoldAndPauseStopsTheMusic() throws Exception {
		closeDailyOffer();
		// The home track plays once the menu is up. Pausing the activity ends that player, and
		// resuming starts a new one.
		assertTrue(PubSoundPool.mp.isPlaying());
		assertEquals(R.raw.home, PubSoundPool.curr_play_id);
		MediaPlayer home = PubSoundPool.mp;
		TestGame.controller.pause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(home).getState());
		TestGame.controller.resume();
		assertTrue(PubSoundPool.mp.isPlaying());

		// button_vol turns the sound off: the switch then shows its _close texture and taps play
		// no buttonsound. Tapping the _close button turns the sound back on.
		TestGame.tap(TestGame.button("button_vol"));
		assertNotNull(TestGame.button("button_vol_close"));
		shadowOf(PubSoundPool.spool).clearPlayed();
		TestGame.tap(TestGame.button("main_start"));
		assertFalse(shadowOf(PubSoundPool.spool).wasResourcePlayed(R.raw.buttonsound));
		TestGame.tap(TestGame.button("dialog_home"));
		TestGame.tap(TestGame.button("button_vol_close"));
		TestGame.tap(TestGame.button("main_start"));
		assertTrue(shadowOf(PubSoundPool.spool).wasResourcePlayed(R.raw.buttonsound));
		TestGame.tap(TestGame.button("dialog_home"));

		// button_music turns the music off. The player stays null through pause and resume and
		// after a full restart, where the switch still shows off, so the setting is saved.
		TestGame.tap(TestGame.button("button_music"));
		assertNull(PubSoundPool.mp);
		TestGame.controller.pause();
		TestGame.controller.resume();
		assertNull(PubSoundPool.mp);
		TestGame.controller.destroy();
		TestGame.start();
		assertNotNull(TestGame.button("button_music_close"));
		assertNull(PubSoundPool.mp);
	}

	@Test
	public void theDailyOfferShowsOnceADay() throws Exception {
		// The offer opens on the first start but not after a restart on the same day. Writing an
		// earlier day_time into pay_data makes it show again.
		assertTrue(dialog() instanceof SurprisedLayer);
		closeDailyOffer();
		assertNull(dialog());
		TestGame.controller.destroy();
		game = TestGame.start();
		assertNull(dialog());

		game.getSharedPreferences("pay_data", Context.MODE_PRIVATE).edit().putString("day_time", "2015-06-30").commit();
		TestGame.controller.destroy();
		game = TestGame.start();
		// The offer button closes the dialog and starts Zhifu with the caller's class name in from
		// and bianhao set to 1.
		TestGame.tap(TestGame.button("surprised_btn"));
		assertNull(dialog());
		Intent pay = shadowOf(game).getNextStartedActivity();
		assertEquals("GameMain$1", pay.getStringExtra("from"));
		assertEquals(1, Zhifu.bianhao);
		Zhifu z = Robolectric.buildActivity(Zhifu.class, pay).setup().get();
		// reset leaves the pay answer false, so this confirm leaves lives at 6. Once
		// setPayAnswer(true) is set, confirming adds Free_LIFE_NUMBER lives and 10 magic to the
		// starting 1.
		z.findViewById(R.id.imageButton_ok).performClick();
		assertEquals(6, MyShared.getShared(game).getLifeTotal());

		SFCommonSDKInterface.setPayAnswer(true);
		z = Robolectric.buildActivity(Zhifu.class, pay).setup().get();
		z.findViewById(R.id.imageButton_ok).performClick();
		assertEquals(6 + Constant.Free_LIFE_NUMBER, MyShared.getShared(game).getLifeTotal());
		assertEquals(1 + 10, MyShared.getShared(game).getMagicTotal());
	}

	@Test
	public void theStageSelectShowsLevelsStarsAndCounts() throws Exception {
		MyShared save = MyShared.getShared(game);
		// The stars are saved before the stage select is built, so its tiles and labels read them.
		save.setLevelStar(1, 2);
		save.setStarTotal(2);
		closeDailyOffer();
		TestGame.tap(TestGame.button("main_start"));
		GameStage stage = TestGame.layer();
		assertNotNull(level(1));
		assertNull(level(2));
		// Of the 30 stages only level 1 is open, which leaves 29 unfinished tiles. Level 1 shows 2
		// filled stars and 1 empty one out of 3.
		assertEquals(29, TestGame.find(stage, n -> TestGame.texture(n).endsWith("tile_unfinished.png")).size());
		assertEquals(2, TestGame.find(level(1), n -> TestGame.texture(n).endsWith("/points_star.png")).size());
		assertEquals(1, TestGame.find(level(1), n -> TestGame.texture(n).endsWith("/points_star_not.png")).size());
		assertEquals("6", stage.lifeLabel.getText());
		assertEquals("1", stage.magicLabel.getText());
		assertEquals("2", stage.starLabel.getText());

		TestGame.tap(level(1));
		assertTrue(TestGame.layer() instanceof GameView);
		assertEquals(1, ((GameView) TestGame.layer()).gameManager.level);
	}

	@Test
	public void offersOfTheStageSelectAndTheLifeRefill() throws Exception {
		closeDailyOffer();
		TestGame.tap(TestGame.button("main_start"));
		GameStage stage = TestGame.layer();
		// find walks the tree in order, so index 1 is the magic plus, which opens MagicPayLayer,
		// and index 0 is the life plus, which opens the life offer, a SurprisedLayer.
		List<Node> plus = TestGame.find(stage, n -> n instanceof Button && TestGame.texture(n).endsWith("points_add.png"));
		TestGame.tap(plus.get(1));
		assertTrue(dialog() instanceof MagicPayLayer);
		TestGame.tap(TestGame.button("dialog_close"));
		TestGame.tap(plus.get(0));
		assertTrue(dialog() instanceof SurprisedLayer);
		TestGame.tap(TestGame.button("dialog_close"));

		// Adding -6 to the 6 starting lives leaves 0, so tapping level 1 stays on GameStage and
		// opens the life offer instead of the game.
		MyShared.getShared(game).setLifeTotal(-6);
		TestGame.tap(level(1));
		assertTrue(TestGame.layer() instanceof GameStage);
		assertTrue(dialog() instanceof SurprisedLayer);
		TestGame.tap(TestGame.button("dialog_close"));

		// The private tt runnable of AutoAddLife is run by reflection, as if its timer had fired.
		// Idling then lets the label update from 0 to 1 life.
		Field tt = AutoAddLife.class.getDeclaredField("tt");
		tt.setAccessible(true);
		((Runnable) tt.get(AutoAddLife.getInstance())).run();
		TestGame.idle(0);
		assertEquals("1", stage.lifeLabel.getText());

		// Lives drop to 0 and the last refill time is stored 25 minutes back. After a restart the
		// stage select reads 2, so time spent away is credited.
		MyShared.getShared(game).setLifeTotal(-1);
		TestGame.controller.destroy();
		game.getSharedPreferences("auto_life_data", Context.MODE_PRIVATE).edit()
				.putLong("auto_add_time", System.currentTimeMillis() - 25 * 60 * 1000).commit();
		TestGame.start();
		TestGame.tap(TestGame.button("main_start"));
		assertEquals("2", ((GameStage) TestGame.layer()).lifeLabel.getText());
	}
}
