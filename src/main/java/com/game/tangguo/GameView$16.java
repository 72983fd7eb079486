/*
 * Listens to the out-of-time offer on timed levels. OK stores billing point 8 and records this
 * listener in view.awaiting before tiaoz. An empty answer resumes play with 10 * Free_STEP_NUMBER
 * seconds, for example 50 if that constant were 5. Close reports the failure to PayManager and
 * loses the level.
 */
package com.game.tangguo;

import com.game.tangguo.manager.PayManager;
import com.wiyun.engine.nodes.Node;

/**
 * 时间用完未达目标的礼包（计费点 8）：时间 +10 秒 x Free_STEP_NUMBER 继续；关闭则失败。
 */
public class GameView$16 implements IActionListener {
	public static GameView$16 gview16;
	GameView view;

	public GameView$16(GameView view) {
		this.view = view;
		gview16 = this;
	}

	public void onEvent(String string) {
		if (string.equals("ok")) {
			Zhifu.bianhao = 8;
			// Kept so that GameView.act_resume can turn a return without an answer into close,
			// which costs a life; playOn clears it again.
			view.awaiting = this;
			CandyActivity.candy.tiaoz("GameView$16");
		} else if (string.equals("")) {
			view.playOn(0, 10 * Constant.Free_STEP_NUMBER);
		} else if (string.equals("close")) {
			PayManager.getInstance().onFailurePay();
			view.lose();
		}
	}

	public void onDialogClose(Node dia) {
		view.closeOffer(dia);
	}
}
