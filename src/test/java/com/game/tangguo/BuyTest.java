/*
 * Tests the Zhifu billing screen as an offer's OK opens it. Each test starts the game and opens
 * Zhifu through CandyActivity.candy.tiaoz with a chosen billing point. The checks cover the
 * background for each point, finishing on OK or cancel, and granting only when
 * SFCommonSDKInterface is set to answer paid.
 */
package com.game.tangguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.tgss.ikeller.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Zhifu, the billing screen that an offer's OK opens. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
	CandyActivity game;

	@Before
	public void setUp() throws Exception {
		game = TestGame.start();
	}

	/**
	 * The point changes but the name passed is always GameMain$1, so Zhifu.from is the same for
	 * every point.
	 */
	Zhifu open(int point) {
		Zhifu.bianhao = point;
		CandyActivity.candy.tiaoz("GameMain$1");
		Intent i = shadowOf(game).getNextStartedActivity();
		return Robolectric.buildActivity(Zhifu.class, i).setup().get();
	}

	@Test
	public void eachPointShowsItsBackgroundAndTheUnpaidAnswerGrantsNothing() {
		// Points 1 to 8 map to t0 to t7: point p uses backgrounds[p - 1].
		int[] backgrounds = { R.drawable.t0, R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5,
				R.drawable.t6, R.drawable.t7 };
		for (int point = 1; point <= 8; point++) {
			Zhifu z = open(point);
			assertEquals("GameMain$1", Zhifu.from);
			assertNotNull(z.getWindow().getDecorView().getBackground());
			FrameLayout bg = z.findViewById(R.id.dialog_bg);
			assertEquals(backgrounds[point - 1], shadowOf(bg.getBackground()).getCreatedFromResId());
		}
		Zhifu z = open(1);
		z.findViewById(R.id.imageButton_ok).performClick();
		assertTrue(z.isFinishing());
		// Without a paid answer, the lives stay at the starting 6.
		assertEquals(6, MyShared.getShared(game).getLifeTotal());
	}

	@Test
	public void cancelFinishesAndAPointOutsideTheCodesHasNoBackground() {
		// Point 10 is outside 1..8, so dialog_bg gets no background.
		Zhifu z = open(10);
		assertNull(((FrameLayout) z.findViewById(R.id.dialog_bg)).getBackground());
		z.findViewById(R.id.imageButton_cancle).performClick();
		assertTrue(z.isFinishing());
	}

	@Test
	public void aPaidAnswerReachesTheOfferThatOpenedIt() {
		// The paid answer reaches the GameMain$1 built by the main menu at start, whose
		// empty-answer branch adds Free_LIFE_NUMBER lives and 10 magic; the starting magic is 1.
		SFCommonSDKInterface.setPayAnswer(true);
		Zhifu z = open(1);
		z.findViewById(R.id.imageButton_ok).performClick();
		assertTrue(z.isFinishing());
		assertEquals(6 + Constant.Free_LIFE_NUMBER, MyShared.getShared(game).getLifeTotal());
		assertEquals(1 + 10, MyShared.getShared(game).getMagicTotal());
	}
}
