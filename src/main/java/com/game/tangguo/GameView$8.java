/*
 * Listens to the out-of-steps offer on step levels. OK stores billing point 5 and waits in
 * view.awaiting. An empty answer resumes with Free_STEP_NUMBER more steps. Close, or a return to
 * the game with no answer, reports the failure and loses the level.
 */
package com.game.tangguo;

import com.game.tangguo.manager.PayManager;
import com.wiyun.engine.nodes.Node;

/**
 * 步数用完未达目标的礼包（计费点 5）：步数 +Free_STEP_NUMBER 继续；关闭则失败。
 */
public class GameView$8 implements IActionListener {
	public static GameView$8 gview8;
	GameView view;

	public GameView$8(GameView view) {
		this.view = view;
		gview8 = this;
	}

	public void onEvent(String string) {
		if (string.equals("ok")) {
			Zhifu.bianhao = 5;
			// This must be set before tiaoz leaves the game; act_resume only settles listeners
			// stored here.
			view.awaiting = this;
			CandyActivity.candy.tiaoz("GameView$8");
		} else if (string.equals("")) {
			view.playOn(Constant.Free_STEP_NUMBER, 0);
		} else if (string.equals("close")) {
			PayManager.getInstance().onFailurePay();
			view.lose();
		}
	}

	public void onDialogClose(Node dia) {
		view.closeOffer(dia);
	}
}
