/*
 * Listens to the magic offer that opens in play when the magic count is zero. OK stores billing
 * point 4 and calls tiaoz. An empty answer adds Free_MAGIC_NUMBER magic and refreshes the game's
 * bar; closing just removes the offer.
 */
package com.game.tangguo;

import com.wiyun.engine.nodes.Node;

/**
 * 游戏中的魔法礼包（计费点 4）：魔法 +Free_MAGIC_NUMBER。
 */
public class GameView$7 implements IActionListener {
	public static GameView$7 gview7;
	GameView view;

	public GameView$7(GameView view) {
		this.view = view;
		gview7 = this;
	}

	public void onEvent(String string) {
		if (string.equals("ok")) {
			Zhifu.bianhao = 4;
			CandyActivity.candy.tiaoz("GameView$7");
		} else if (string.equals("")) {
			MyShared.getShared(view.gameManager.act).setMagicTotal(Constant.Free_MAGIC_NUMBER);
			view.updateBar();
		}
	}

	public void onDialogClose(Node dia) {
		view.closeOffer(dia);
	}
}
