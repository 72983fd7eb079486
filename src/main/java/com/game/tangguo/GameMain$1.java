/*
 * Listens to the daily gift dialog that GameMain opens. OK stores billing point 1 in Zhifu.bianhao
 * and passes this class's name to CandyActivity.candy.tiaoz. An empty answer adds Free_LIFE_NUMBER
 * lives and 10 magic through MyShared and refreshes the stage bar. The static gamin1 holds the
 * instance built most recently.
 */
package com.game.tangguo;

import com.game.tangguo.manager.PayManager;
import com.wiyun.engine.nodes.Node;

/**
 * 每日礼包（计费点 1）：生命 +Free_LIFE_NUMBER，魔法 +10。
 */
public class GameMain$1 implements IActionListener {
	public static GameMain$1 gamin1;
	GameMain main;

	public GameMain$1(GameMain main) {
		this.main = main;
		gamin1 = this;
	}

	public void onEvent(String string) {
		if (string.equals("ok")) {
			Zhifu.bianhao = 1;
			CandyActivity.candy.tiaoz("GameMain$1");
		} else if (string.equals("")) {
			MyShared shared = MyShared.getShared(main.gameManager.act);
			shared.setLifeTotal(Constant.Free_LIFE_NUMBER);
			shared.setMagicTotal(10);
			GameStage.updatanumbel();
		}
		// 答复过一次，今天不再弹出
		PayManager.getInstance().onPayLogin();
	}

	public void onDialogClose(Node dia) {
		main.removeChild(dia, true);
	}
}
