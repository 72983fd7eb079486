/*
 * Runs one level. The constructor reads the level's rule, fills an 8 x 8 board of Sprit cells,
 * builds the bar and, on timed levels, schedules a one-second tick. Touches build a chain by
 * selecting cells; clear widens it through items, scores it, drops the survivors and refills, then
 * checkEnd decides pass or failure once the steps or seconds are spent. Offers go through
 * showOffer and closeOffer, whose dialog field blocks touches, magic and the countdown while it is
 * set. A paid offer that is still waiting sits in awaiting until the activity resumes.
 */
package com.game.tangguo;

import android.view.MotionEvent;

import com.game.tangguo.manager.PayManager;
import com.game.tangguo.model.PayModel;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.CharMap;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 游戏：8 x 8 的棋盘，同色相邻连线三个以上消除，道具扩大消除范围，步数或时间用完时判定过关。
 * 没有匿名类：GameView$7、$8、$9、$15、$16 是礼包的监听器（Zhifu 按这些名字找它们）。
 */
public class GameView extends PubLayer implements ActivityState, INodeVirtualMethods {
	static final int SIZE = 8;
	/**
	 * Set by each constructor. updatanumbel reaches whichever game view was built last.
	 */
	static GameView current;
	GameRuleManager.Rule rule;
	/**
	 * Cell (col, row) is centred at boardX + (col + 0.5) * box, boardY + (row + 0.5) * box, so (0,
	 * 0) is the bottom-left cell.
	 */
	Sprit[][] cells = new Sprit[SIZE][SIZE]; // [列][行]，第 0 行在下
	/**
	 * box is one cell's side. boardX centres the board horizontally: in a window 600 wide with fw
	 * 1, it is (600 - 480) / 2 = 60.
	 */
	float box, boardX, boardY;
	/**
	 * On step levels (targetStep > 0), steps count down and end the level; otherwise seconds do.
	 * The bar shows the counter that decides.
	 */
	int score, steps, seconds;
	/**
	 * magicArmed makes the next board touch clear a colour instead of starting a chain. over stops
	 * touches and further end checks until playOn. paused is the pause flag that onSecond checks.
	 */
	boolean magicArmed, over, paused;
	/**
	 * This is non-null while an offer is on screen.
	 */
	DialogLayer dialog;
	/** 点了礼包的确定、等待付费结果的监听器；未付费回到游戏时当作关闭 */
	IActionListener awaiting;
	AtlasLabel scoreLabel;
	Label leftLabel, lifeLabel, magicLabel;

	public GameView(GameManager m) {
		super(m);
		current = this;
		// This routes the engine's node callbacks to this object, which is how jOnExit below is
		// reached.
		setJavaVirtualMethods(this);
		// The level must have a rule, because the next line reads from it. GameStage only shows
		// buttons for levels whose rule exists.
		rule = GameRuleManager.get().getRule(m.level);
		steps = rule.targetStep;
		seconds = rule.times;
		box = 60 * fw;
		boardX = (ws.width - SIZE * box) / 2;
		boardY = 170 * fh;
		of_create_label_sprite(WYRect.make(0, 0, ws.width, ws.height), PubTexture2D.make(PubTextureManager.gameview_bg), 0);
		of_create_label_sprite(WYRect.make(boardX, boardY, SIZE * box, SIZE * box), PubTexture2D.make(PubTextureManager.bg_block));
		// Fills cells column by column. The tests overwrite the random pieces after construction.
		for (int col = 0; col < SIZE; col++) {
			for (int row = 0; row < SIZE; row++) {
				Sprit s = new Sprit(0, null, m);
				s.setBox(box);
				s.setContentSize(box, box);
				s.setAutoFit(true);
				s.setCol(col);
				s.setRow(row);
				s.setPosition(boardX + (col + 0.5f) * box, boardY + (row + 0.5f) * box);
				s.randomBorthPic();
				// Every cell starts unselected; setSelect(true) would take a number from
				// GameManager.selectCount.
				s.setSelect(false);
				addChild(s, 2);
				cells[col][row] = s;
			}
		}
		DaojuLayer daoju = new DaojuLayer(m);
		daoju.setPosition(85 * fw, 125 * fh);
		addChild(daoju, 2);

		of_create_label_sprite(WYRect.make(10 * fw, 740 * fh, 100 * fw, 50 * fh), PubTexture2D.make(PubTextureManager.level_title));
		of_create_label(this, WYRect.make(110 * fw, 740 * fh, 50 * fw, 50 * fh), 28 * fw, String.valueOf(m.level));
		of_create_label_sprite(WYRect.make(170 * fw, 740 * fh, 80 * fw, 50 * fh), PubTexture2D.make(PubTextureManager.score));
		// Each digit glyph is 24 x 32 in the number2 texture, laid out left to right. For example,
		// '3' is read from x 72.
		CharMap map = CharMap.make();
		for (int i = 0; i < 10; i++) {
			map.mapChar(WYRect.make(i * 24, 0, 24, 32), '0' + i);
		}
		scoreLabel = of_create_atlasLabel(this, WYRect.make(250 * fw, 740 * fh, 120 * fw, 50 * fh), "0",
				PubTexture2D.make(PubTextureManager.number2), map, 1);
		of_create_label_sprite(WYRect.make(10 * fw, 680 * fh, 100 * fw, 50 * fh), PubTexture2D.make(PubTextureManager.score_target));
		of_create_label(this, WYRect.make(110 * fw, 680 * fh, 90 * fw, 50 * fh), 24 * fw, String.valueOf(rule.targetScore));
		of_create_label_sprite(WYRect.make(210 * fw, 680 * fh, 100 * fw, 50 * fh),
				PubTexture2D.make(rule.targetStep > 0 ? PubTextureManager.steps_bg : PubTextureManager.time_demand_bg));
		leftLabel = of_create_label(this, WYRect.make(310 * fw, 680 * fh, 60 * fw, 50 * fh), 24 * fw, "");
		of_create_label_sprite(WYRect.make(375 * fw, 740 * fh, 100 * fw, 50 * fh), PubTexture2D.make(PubTextureManager.points_life_bg));
		lifeLabel = of_create_label(this, WYRect.make(420 * fw, 740 * fh, 55 * fw, 50 * fh), 24 * fw, "");
		of_create_label_sprite(WYRect.make(375 * fw, 680 * fh, 100 * fw, 50 * fh), PubTexture2D.make(PubTextureManager.points_magic_bg));
		magicLabel = of_create_label(this, WYRect.make(420 * fw, 680 * fh, 55 * fw, 50 * fh), 24 * fw, "");
		of_create_button(WYRect.make(10 * fw, 15 * fh, 80 * fw, 80 * fw), PubTexture2D.make(PubTextureManager.dialog_home),
				new TargetSelector(this, "toLayer(float,int)", new Object[] { 0.0f, 1 }));
		of_create_button(WYRect.make(390 * fw, 15 * fh, 80 * fw, 80 * fw), PubTexture2D.make(PubTextureManager.magic_use),
				new TargetSelector(this, "onMagic(float)", new Object[] { 0.0f }));
		// This must follow the creation of all four labels, since updateBar writes to each of
		// them.
		updateBar();

		setTouchEnabled(true);
		// While registered, act_pause and act_resume reach this view. jOnExit removes the
		// registration.
		m.act.setStateMonitor(this);
		if (seconds > 0) {
			// Only levels with a time limit get the one-second tick. A timed level whose seconds
			// are later added back keeps the same schedule.
			schedule(new TargetSelector(this, "onSecond(float)", new Object[] { 0.0f }), 1);
		}
	}

	/** 刷新生命数（AutoAddLife 加命后也会调用） */
	public static void updatanumbel() {
		if (current != null) {
			current.updateBar();
		}
	}

	void updateBar() {
		MyShared shared = MyShared.getShared(gameManager.act);
		scoreLabel.setText(String.valueOf(score));
		leftLabel.setText(String.valueOf(rule.targetStep > 0 ? steps : seconds));
		lifeLabel.setText(String.valueOf(shared.getLifeTotal()));
		magicLabel.setText(String.valueOf(shared.getMagicTotal()));
	}

	Sprit cellAt(MotionEvent e) {
		WYPoint p = Director.getInstance().convertToGL(e.getX(), e.getY());
		// floor matters for points just left of or below the board. p.x = boardX - 5 gives
		// floor(-5 / box) = -1 and so no cell, while a plain int cast would give 0 and pick column
		// 0.
		int col = (int) Math.floor((p.x - boardX) / box), row = (int) Math.floor((p.y - boardY) / box);
		return col >= 0 && col < SIZE && row >= 0 && row < SIZE ? cells[col][row] : null;
	}

	/** 当前连线：选中的格子按选中顺序排好 */
	List<Sprit> chain() {
		List<Sprit> list = new ArrayList<Sprit>();
		// This scans all 64 cells on each call, so the chain is rebuilt from the selection flags
		// rather than kept in a list.
		for (Sprit[] column : cells) {
			for (Sprit s : column) {
				if (s.isSelect()) {
					list.add(s);
				}
			}
		}
		Collections.sort(list, new DataCompare());
		return list;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent e) {
		Sprit s = cellAt(e);
		// Returning false leaves a touch outside the board, a touch after the end, or a touch
		// under an offer unhandled; the later move and end handlers find no chain to act on.
		if (over || dialog != null || s == null) {
			return false;
		}
		// Magic spends one point (setMagicTotal takes a change, as -1 shows) and clears every cell
		// of the touched colour. It passes step false, so no step is used.
		if (magicArmed) {
			magicArmed = false;
			MyShared.getShared(gameManager.act).setMagicTotal(-1);
			Set<Sprit> set = new LinkedHashSet<Sprit>();
			addColor(set, s.getPicBaseId());
			clear(set, false);
			return true;
		}
		s.setSelect(true);
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent e) {
		Sprit s = cellAt(e);
		List<Sprit> c = chain();
		if (s == null || c.isEmpty()) {
			return true;
		}
		Sprit last = c.get(c.size() - 1);
		// Sliding back onto the next-to-last cell drops the last one. Lowering selectCount lets
		// the next cell selected reuse that number, which keeps the selection order unbroken.
		if (c.size() > 1 && s == c.get(c.size() - 2)) {
			// 退回上一个格子：去掉最后一个
			last.setSelect(false);
			last.resetIndex();
			GameManager.selectCount--;
		} else if (!s.isSelect() && Math.abs(s.getCol() - last.getCol()) + Math.abs(s.getRow() - last.getRow()) == 1
				&& s.getPicBaseId() == last.getPicBaseId()) {
			s.setSelect(true);
		}
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent e) {
		List<Sprit> c = chain();
		// Three or more cells clear and use a step; shorter chains are just unselected.
		if (c.size() >= 3) {
			clear(new LinkedHashSet<Sprit>(c), true);
		} else {
			for (Sprit s : c) {
				s.setSelect(false);
				s.resetIndex();
			}
		}
		// The count is reset on every release, so the next chain numbers from the start again.
		GameManager.selectCount = 0;
		return true;
	}

	void addColor(Set<Sprit> set, int color) {
		for (Sprit[] column : cells) {
			for (Sprit s : column) {
				// This compares base colours, so items of that colour are gathered as well.
				if (s.getPicBaseId() == color) {
					set.add(s);
				}
			}
		}
	}

	/** 消除：每格 10 分，消除范围里的道具再扩大范围，然后下落补满 */
	void clear(Set<Sprit> set, boolean step) {
		List<Sprit> todo = new ArrayList<Sprit>(set);
		// A single sound plays per clear; a same-colour item anywhere in the area switches it.
		int sound = PubSoundPool.sound_clear;
		for (int i = 0; i < todo.size(); i++) {
			Sprit s = todo.get(i);
			int col = s.getCol(), row = s.getRow();
			Set<Sprit> more = new LinkedHashSet<Sprit>();
			switch (s.getDj().getIndex()) {
			case 2: // heng
				for (int c = 0; c < SIZE; c++) more.add(cells[c][row]);
				break;
			case 3: // su
				for (int r = 0; r < SIZE; r++) more.add(cells[col][r]);
				break;
			case 5: // shi
				// The crossing cell is offered twice, but the set keeps it once: one row and one
				// column make 8 + 7 = 15 cells.
				for (int k = 0; k < SIZE; k++) {
					more.add(cells[k][row]);
					more.add(cells[col][k]);
				}
				break;
			case 4: // ice
				// The range is clamped to the board. An ice item at corner (0,0) takes only cols
				// 0..1 and rows 0..1, four cells.
				for (int c = Math.max(0, col - 1); c <= Math.min(SIZE - 1, col + 1); c++)
					for (int r = Math.max(0, row - 1); r <= Math.min(SIZE - 1, row + 1); r++)
						more.add(cells[c][r]);
				break;
			case 6: // samecolor
				addColor(more, s.getPicBaseId());
				sound = PubSoundPool.sound_clear_same;
				break;
			case 7: // addtime
				// On step levels, the time item clears like a plain piece and adds nothing.
				if (rule.times > 0) {
					seconds += 10;
					PubSoundPool.playAction(PubSoundPool.sound_addtime);
				}
				break;
			default:
				break;
			}
			for (Sprit n : more) {
				if (set.add(n)) {
					todo.add(n);
				}
			}
		}
		PubSoundPool.playAction(sound);
		// Each distinct cell scores 10, so a full row is worth 80 whatever the chain length.
		score += 10 * set.size();
		for (Sprit s : set) {
			particle_manager.play(s.getPicBaseId(), WYPoint.make(s.getPositionX(), s.getPositionY()));
			// Piece 0 is what the compaction below treats as empty through isDie.
			s.setPiece(0);
		}
		// This runs per column from the bottom. down is the next row to fill, and each surviving
		// piece moves to it. If rows 0 and 2 were cleared, row 1 moves to 0 and row 3 to 1; down
		// ends at 6, and rows 6 and 7 are refilled.
		for (int col = 0; col < SIZE; col++) {
			int down = 0;
			for (int row = 0; row < SIZE; row++) {
				Sprit s = cells[col][row];
				if (!s.isDie()) {
					if (down != row) {
						cells[col][down].setPiece(s.getPiece());
						s.setPiece(0);
					}
					down++;
				}
			}
			for (int row = 0; row < SIZE; row++) {
				if (row >= down) {
					cells[col][row].randomBorthPic();
				}
				// Selection and numbering are reset on all 64 cells, not only the refilled ones.
				cells[col][row].setSelect(false);
				cells[col][row].resetIndex();
			}
		}
		// Only a chain, not magic, uses a step, and only on step levels.
		if (step && rule.targetStep > 0) {
			steps--;
		}
		updateBar();
		checkEnd();
	}

	public void onMagic(float dt) {
		// Magic cannot be armed after the end or under an offer.
		if (over || dialog != null) {
			return;
		}
		// Arming spends nothing; the point is taken on the next board touch, and arming twice
		// still costs one.
		if (MyShared.getShared(gameManager.act).getMagicTotal() > 0) {
			magicArmed = true;
		} else {
			showOffer(new MagicPayLayer(), new GameView$7(this));
		}
	}

	public void onSecond(float dt) {
		// The tick keeps firing but does nothing while paused, after the end, under an offer, or
		// at zero.
		if (paused || over || dialog != null || seconds <= 0) {
			return;
		}
		seconds--;
		// The tension sound repeats on each of the last ten seconds.
		if (seconds <= 10) {
			PubSoundPool.playAction(PubSoundPool.sound_time_tension);
		}
		updateBar();
		checkEnd();
	}

	/** 步数或时间用完：达到目标分过关，否则弹出失败礼包 */
	void checkEnd() {
		// Only the counter that matters for this level is checked: steps 1 dropping to 0 on a step
		// level ends it, whatever the seconds show.
		if (over || (rule.targetStep > 0 ? steps > 0 : seconds > 0)) {
			return;
		}
		// over is set before any offer, so touches stop and a second check cannot end the level
		// twice; playOn clears it.
		over = true;
		if (score >= rule.targetScore) {
			pass();
		} else if (rule.targetStep > 0) {
			showOffer(new FailurePayLayer(PayModel.getInstance().getFailure_pay()), new GameView$8(this));
		} else {
			showOffer(new FailurePayLayer(PayModel.getInstance().getFailure_pay()), new GameView$16(this));
		}
	}

	void pass() {
		MyShared shared = MyShared.getShared(gameManager.act);
		int level = gameManager.level;
		// Example with a target of 300: 630 reaches 600 and gets 3 stars; 450 gives 900 >= 900 and
		// gets 2; 330 gets 1. A pass needs score >= target, so at least 1 star.
		int star = score >= 2 * rule.targetScore ? 3 : score * 2 >= 3 * rule.targetScore ? 2 : 1;
		int old = shared.getLevelStar(level);
		// Only an improvement is saved. setStarTotal takes the difference, so going from 1 star to
		// 3 adds 2 to the total.
		if (star > old) {
			shared.setLevelStar(level, star);
			shared.setStarTotal(star - old);
		}
		// This opens level + 1 even when that number has no rule; GameStage skips such levels.
		shared.setSouLevel(level + 1);
		PubSoundPool.playAction(PubSoundPool.sound_gamewin);
		// The surprise offer comes before the clearance offer, so at most one of them shows per
		// pass.
		if (level == PayModel.getInstance().getSurprisedStage()) {
			showOffer(new SurprisedLayer(), new GameView$9(this));
		} else if (PayModel.getInstance().isbShowClearance()) {
			showOffer(new ClearanceLayer(), new GameView$15(this));
		} else {
			toLayer(0, 1);
		}
	}

	/** 失败：扣一条命，回到选关 */
	void lose() {
		// The tests see one life fewer after a failure.
		MyShared.getShared(gameManager.act).setLifeTotal(Constant.life_tmp);
		PubSoundPool.playAction(PubSoundPool.sound_gamefail);
		toLayer(0, 1);
	}

	/** 付费成功后继续：加步数或时间 */
	void playOn(int addSteps, int addSeconds) {
		// Clearing awaiting stops act_resume from turning this paid return into a close.
		awaiting = null;
		steps += addSteps;
		// The amounts add to what is left, which is 0 at a normal end: 0 + Free_STEP_NUMBER steps.
		seconds += addSeconds;
		// over is cleared so touches and checkEnd work again. dialog is only cleared by
		// closeOffer.
		over = false;
		updateBar();
	}

	void showOffer(DialogLayer dia, IActionListener listener) {
		dia.addActionListener(listener);
		// While dialog is set, touches, magic and the countdown are blocked.
		dialog = dia;
		addChild(dia, 100);
	}

	void closeOffer(com.wiyun.engine.nodes.Node dia) {
		removeChild(dia, true);
		dialog = null;
	}

	public void act_pause() {
		paused = true;
	}

	public void act_resume() {
		paused = false;
		// If a paid offer is still waiting when the game resumes, it hears close and the level is
		// lost. In the tests, returning with no payment drops the lives from 5 to 4.
		if (awaiting != null) {
			// 从付费界面回来而没有付费
			IActionListener l = awaiting;
			awaiting = null;
			l.onEvent("close");
		}
	}

	@Override
	public void jDraw() {
	}

	@Override
	public void jOnEnter() {
	}

	@Override
	public void jOnEnterTransitionDidFinish() {
	}

	@Override
	public void jOnExit() {
		// The registration is cleared only if it is still this view's, so one made by a newer view
		// survives.
		if (gameManager.act.state == this) {
			gameManager.act.setStateMonitor(null);
		}
	}
}
