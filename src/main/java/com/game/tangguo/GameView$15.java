/*
 * Listens to the clearance offer shown after a pass. OK stores billing point 7, tells
 * PayManager.onClearance, and passes this class's name to tiaoz. An empty answer unlocks every
 * level with a rule, adds 15 magic and returns to the stage select. Close also calls onClearance;
 * closing the dialog goes back to the stage select as well.
 */
package com.game.tangguo;

import com.game.tangguo.manager.PayManager;
import com.wiyun.engine.nodes.Node;

/**
 * 通关礼包（计费点 7）：开启全部关卡，魔法 +15。
 */
public class GameView$15 implements IActionListener {
	public static GameView$15 gview15;
	GameView view;

	public GameView$15(GameView view) {
		this.view = view;
		gview15 = this;
	}

	public void onEvent(String string) {
		if (string.equals("ok")) {
			Zhifu.bianhao = 7;
			PayManager.getInstance().onClearance();
			CandyActivity.candy.tiaoz("GameView$15");
		} else if (string.equals("")) {
			MyShared shared = MyShared.getShared(view.gameManager.act);
			// Unlocking stops at the first level number without a rule, so any levels past a gap
			// stay as they were.
			for (int level = 1; GameRuleManager.get().getRule(level) != null; level++) {
				shared.setSouLevel(level);
			}
			shared.setMagicTotal(15);
			view.toLayer(0, 1);
		} else if (string.equals("close")) {
			PayManager.getInstance().onClearance();
		}
	}

	public void onDialogClose(Node dia) {
		view.closeOffer(dia);
		view.toLayer(0, 1);
	}
}
