/*
 * Tests the game board through real touches on boards the test lays out. open unlocks a level,
 * walks the screens to it by tapping and repaints all 64 cells. drag and the touch calls feed
 * GameView's handlers, and the assertions read GameView's fields and MyShared. The offers are
 * driven through their buttons and Zhifu, with SFCommonSDKInterface deciding whether a payment
 * answers.
 */
package com.game.tangguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.game.tangguo.manager.AutoAddLife;
import com.game.tangguo.model.PayModel;
import com.tgss.ikeller.R;
import com.wiyun.engine.nodes.Node;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/** The game board, on boards set up through Sprit's pieces and played by touch. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	CandyActivity game;
	MyShared save;
	GameView view;

	@Before
	public void setUp() throws Exception {
		game = TestGame.start();
		save = MyShared.getShared(game);
		// Closes the dialog the main menu shows at start, so the later taps reach the menu's
		// buttons.
		TestGame.tap(TestGame.button("dialog_close"));
	}

	/** Opens a level from the stage select; the board has no items and no three of a colour in a row. */
	void open(int level) {
		// Unlocking first makes the level's tile a button with its number label.
		save.setSouLevel(level);
		// Home leads from the game to the stage select, and from there to the menu, so this loop
		// reaches the menu from either screen.
		while (!(TestGame.layer() instanceof GameMain))
			TestGame.tap(TestGame.button("dialog_home"));
		TestGame.tap(TestGame.button("main_start"));
		// Only unlocked tiles are buttons holding a label with their number, so this finds the
		// tile for level.
		List<Node> tile = TestGame.find(TestGame.scene(), b -> b instanceof com.wiyun.engine.nodes.Button && !TestGame.find(b,
				l -> l instanceof com.wiyun.engine.nodes.Label && ((com.wiyun.engine.nodes.Label) l).getText().equals(String.valueOf(level))).isEmpty());
		TestGame.tap(tile.get(0));
		view = TestGame.layer();
		for (int c = 0; c < 8; c++)
			for (int r = 0; r < 8; r++)
				set(c, r, 1 + (c + 2 * r) % 5);
	}

	void set(int col, int row, int piece) {
		view.cells[col][row].setPiece(piece);
		// setPiece and setSelect(false) together leave the cell with a clean state for the board.
		view.cells[col][row].setSelect(false);
	}

	float x(int col) {
		// These are the same centres GameView uses, so each touch lands in the middle of a cell.
		return view.boardX + (col + 0.5f) * view.box;
	}

	float y(int row) {
		return view.boardY + (row + 0.5f) * view.box;
	}

	/** Presses the first cell, moves over the others, releases: col, row, col, row... */
	void drag(int... cells) {
		TestGame.touch(MotionEvent.ACTION_DOWN, x(cells[0]), y(cells[1]));
		for (int i = 2; i < cells.length; i += 2)
			TestGame.touch(MotionEvent.ACTION_MOVE, x(cells[i]), y(cells[i + 1]));
		TestGame.touch(MotionEvent.ACTION_UP, x(cells[cells.length - 2]), y(cells[cells.length - 1]));
		TestGame.idle(0.1);
	}

	int count(int color) {
		int n = 0;
		for (Sprit[] column : view.cells)
			for (Sprit s : column)
				if (s.getPicBaseId() == color)
					n++;
		return n;
	}

	/**
	 * After a move, no cell may be left empty or still selected.
	 */
	boolean full() {
		for (Sprit[] column : view.cells)
			for (Sprit s : column)
				if (s.isDie() || s.isSelect())
					return false;
		return true;
	}

	DialogLayer dialog() {
		return view.dialog;
	}

	@Test
	public void aChainOfThreeClearsAndShorterOrBrokenChainsDoNot() {
		open(1);
		set(1, 0, 1);
		set(2, 0, 1);
		int steps = view.steps;
		// The cells (0,0), (1,0) and (2,0) are all colour 1, giving 3 * 10 = 30 points and one
		// step.
		drag(0, 0, 1, 0, 2, 0);
		assertEquals(30, view.score);
		assertEquals(steps - 1, view.steps);
		assertTrue(full());
		assertEquals("30", view.scoreLabel.getText());

		open(1);
		set(1, 0, 1);
		// A two-cell chain does not clear.
		drag(0, 0, 1, 0);
		set(0, 2, 1);
		set(1, 1, 1);
		set(2, 2, 1);
		// (1,1) is a diagonal from (0,2), so the chain stops at one cell.
		drag(0, 2, 1, 1, 2, 2);
		set(0, 3, 1);
		set(2, 3, 1);
		// (1,3) keeps the pattern colour 1 + (1 + 6) % 5 = 3, so the row is broken.
		drag(0, 3, 1, 3, 2, 3);
		set(2, 0, 1);
		TestGame.touch(MotionEvent.ACTION_DOWN, x(0), y(0));
		TestGame.touch(MotionEvent.ACTION_MOVE, x(1), y(0));
		TestGame.touch(MotionEvent.ACTION_MOVE, x(2), y(0));
		// Moving back onto (1,0) drops (2,0), and the release with two cells clears nothing.
		assertEquals(3, view.chain().size());
		TestGame.touch(MotionEvent.ACTION_MOVE, x(1), y(0));
		assertEquals(2, view.chain().size());
		TestGame.touch(MotionEvent.ACTION_UP, x(1), y(0));
		assertEquals(0, view.score);
		assertTrue(full());
	}

	@Test
	public void itemsWidenTheClearing() {
		// Each pair is a piece planted at (1,0) in a row-0 chain and the number of cells it should
		// clear: 6 a row (8), 11 a column (8 + 2 = 10), 21 a row and a column (8 + 7 = 15), 26
		// every colour-1 cell (-1).
		int[][] cases = { { 6, 8 }, { 11, 10 }, { 21, 15 }, { 26, -1 } };
		for (int[] c : cases) {
			open(1);
			set(1, 0, 1);
			set(2, 0, 1);
			set(1, 0, c[0]);
			int expected = c[1] < 0 ? count(1) : c[1];
			drag(0, 0, 1, 0, 2, 0);
			assertEquals("piece " + c[0], 10 * expected, view.score);
		}
		open(1);
		set(0, 1, 1);
		set(1, 1, 16);
		set(2, 1, 1);
		drag(0, 1, 1, 1, 2, 1);
		// 16 in the middle of a row-1 chain clears the 3 x 3 block around (1,1): 9 cells, 90
		// points.
		assertEquals(90, view.score);

		// Level 5 has a time limit, and 31 adds 10 seconds.
		open(5);
		set(1, 0, 31);
		set(2, 0, 1);
		int seconds = view.seconds;
		drag(0, 0, 1, 0, 2, 0);
		assertEquals(seconds + 10, view.seconds);
	}

	@Test
	public void magicClearsAColourAndWithoutMagicItsOfferShows() {
		open(1);
		int blue = count(1), steps = view.steps;
		TestGame.tap(TestGame.button("magic_use"));
		drag(0, 0);
		// Magic clears every colour-1 cell from a single touch, spends the one magic point and
		// uses no step.
		assertEquals(10 * blue, view.score);
		assertEquals(0, save.getMagicTotal());
		assertEquals(steps, view.steps);
		TestGame.tap(TestGame.button("magic_use"));
		// With no magic left, the button opens the magic offer.
		assertTrue(dialog() instanceof MagicPayLayer);
	}

	/**
	 * With one step left, the three-cell chain ends the level at score + 30.
	 */
	void endWithAChain(int score) {
		set(1, 0, 1);
		set(2, 0, 1);
		view.score = score;
		view.steps = 1;
		drag(0, 0, 1, 0, 2, 0);
	}

	@Test
	public void passingKeepsStarsOpensTheNextLevelAndShowsTheOffers() {
		open(1);
		// 330 points pass with 1 star; the star total is 1, level 2 opens, and the clearance offer
		// shows.
		endWithAChain(300);
		assertEquals(1, save.getLevelStar(1));
		assertEquals(1, save.getStarTotal());
		assertTrue(save.getSouLevel(2));
		assertTrue(dialog() instanceof ClearanceLayer);
		TestGame.tap(TestGame.button("dialog_close"));
		assertTrue(TestGame.layer() instanceof GameStage);
		assertFalse(PayModel.getInstance().isbShowClearance());

		open(1);
		PayModel.getInstance().setSurprisedStage(1);
		// 630 points give 3 stars, so the total rises by the difference of 2, to 3.
		endWithAChain(600);
		assertEquals(3, save.getLevelStar(1));
		assertEquals(3, save.getStarTotal());
		assertTrue(dialog() instanceof SurprisedLayer);
		TestGame.tap(TestGame.button("dialog_close"));
		// Closing the surprise offer moves PayModel's surprise stage to 4, so the next pass on
		// level 1 shows no surprise offer.
		assertEquals(4, PayModel.getInstance().getSurprisedStage());

		open(1);
		endWithAChain(400);
		// 430 points give fewer stars than the 3 already kept, so nothing changes and the game
		// returns to the stage select.
		assertEquals(3, save.getLevelStar(1));
		assertTrue(TestGame.layer() instanceof GameStage);

		// Writing the preference directly brings the clearance offer back for the next pass.
		game.getSharedPreferences("pay_data", Context.MODE_PRIVATE).edit().putBoolean("show_learance", true).commit();
		open(1);
		endWithAChain(400);
		SFCommonSDKInterface.setPayAnswer(true);
		payFor("login_btn", "GameView$15");
		assertTrue(save.getSouLevel(30));
		// The starting 1 magic plus 15 shows as 16, and no locked tile is drawn.
		assertEquals("16", ((GameStage) TestGame.layer()).magicLabel.getText());
		assertFalse(TestGame.shows("tile_unfinished"));
	}

	/** Taps the offer's button and pays in the Zhifu that it opens. */
	Zhifu payFor(String button, String offer) {
		// Checks that Zhifu was opened for the expected listener before paying.
		TestGame.tap(TestGame.button(button));
		Intent pay = shadowOf(game).getNextStartedActivity();
		assertEquals(offer, pay.getStringExtra("from"));
		Zhifu z = Robolectric.buildActivity(Zhifu.class, pay).setup().get();
		z.findViewById(R.id.imageButton_ok).performClick();
		return z;
	}

	@Test
	public void failingOffersStepsAndACloseOrAnUnpaidAnswerCostsALife() {
		open(1);
		// 30 points miss the target, so the out-of-steps offer shows; closing it costs a life,
		// from 6 to 5.
		endWithAChain(0);
		assertTrue(dialog() instanceof FailurePayLayer);
		TestGame.tap(TestGame.button("dialog_close"));
		assertEquals(5, save.getLifeTotal());
		assertEquals(2, PayModel.getInstance().getFailure_pay());
		assertTrue(TestGame.layer() instanceof GameStage);

		open(1);
		endWithAChain(0);
		payFor("ok", "GameView$8");
		// OK without a paid answer leaves awaiting set, so resume delivers close and the life
		// count drops to 4.
		TestGame.controller.pause();
		TestGame.controller.resume();
		assertEquals(4, save.getLifeTotal());
		assertTrue(TestGame.layer() instanceof GameStage);

		SFCommonSDKInterface.setPayAnswer(true);
		open(1);
		endWithAChain(0);
		payFor("ok", "GameView$8");
		TestGame.controller.pause();
		TestGame.controller.resume();
		// Paid, the steps go from 0 to Free_STEP_NUMBER, the level goes on, and no life is lost.
		assertEquals(Constant.Free_STEP_NUMBER, view.steps);
		assertEquals(4, save.getLifeTotal());
		drag(0, 0);
		assertTrue(TestGame.layer() instanceof GameView);
	}

	@Test
	public void theCountdownStopsDuringPauseAndEndsTheTimeLevel() {
		open(5);
		int seconds = view.seconds;
		// Level 5's countdown loses one second per tick: two ticks, two seconds.
		TestGame.idle(2);
		assertEquals(seconds - 2, view.seconds);
		TestGame.controller.pause();
		// While the activity is paused, the ticks change nothing.
		TestGame.idle(3);
		assertEquals(seconds - 2, view.seconds);
		TestGame.controller.resume();
		TestGame.idle(1);
		assertEquals(seconds - 3, view.seconds);

		// One second left makes the next tick end the level with the out-of-time offer.
		view.seconds = 1;
		TestGame.idle(1);
		assertTrue(dialog() instanceof FailurePayLayer);
		SFCommonSDKInterface.setPayAnswer(true);
		payFor("ok", "GameView$16");
		// Paying adds 10 * Free_STEP_NUMBER seconds to 0, and the countdown then resumes.
		assertEquals(10 * Constant.Free_STEP_NUMBER, view.seconds);
		TestGame.idle(1);
		assertEquals(10 * Constant.Free_STEP_NUMBER - 1, view.seconds);
	}

	@Test
	public void theLivesShownRiseWhenALifeIsAdded() throws Exception {
		// Lives are changed by a difference, so 6 - 4 shows as 2.
		save.setLifeTotal(-4);
		open(1);
		assertEquals("2", view.lifeLabel.getText());
		// Runs the private task AutoAddLife keeps in tt; the label then shows one more life.
		Field tt = AutoAddLife.class.getDeclaredField("tt");
		tt.setAccessible(true);
		((Runnable) tt.get(AutoAddLife.getInstance())).run();
		TestGame.idle(0);
		assertEquals("3", view.lifeLabel.getText());
	}
}
