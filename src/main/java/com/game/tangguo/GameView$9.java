/*
 * Listens to the surprise offer after a pass on PayModel's surprise stage. OK stores billing point
 * 6 and calls tiaoz. An empty answer adds lives and 10 magic, reports onSurprised(true) and
 * refreshes the stage bar; close reports onSurprised(false). Closing the dialog returns to the
 * stage select.
 */
package com.game.tangguo;

import com.game.tangguo.manager.PayManager;
import com.wiyun.engine.nodes.Node;

/**
 * 过关惊喜礼包（计费点 6）：生命 +Free_LIFE_NUMBER，魔法 +10。
 */
public class GameView$9 implements IActionListener {
	public static GameView$9 gview9;
	GameView view;

	public GameView$9(GameView view) {
		this.view = view;
		gview9 = this;
	}

	public void onEvent(String string) {
		if (string.equals("ok")) {
			Zhifu.bianhao = 6;
			CandyActivity.candy.tiaoz("GameView$9");
		} else if (string.equals("")) {
			MyShared shared = MyShared.getShared(view.gameManager.act);
			shared.setLifeTotal(Constant.Free_LIFE_NUMBER);
			shared.setMagicTotal(10);
			PayManager.getInstance().onSurprised(true);
			GameStage.updatanumbel();
		} else if (string.equals("close")) {
			PayManager.getInstance().onSurprised(false);
		}
	}

	public void onDialogClose(Node dia) {
		view.closeOffer(dia);
		view.toLayer(0, 1);
	}
}
