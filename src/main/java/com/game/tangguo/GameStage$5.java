/*
 * Listens to the life offer on the stage select. OK stores billing point 3 and passes this class's
 * name to CandyActivity.candy.tiaoz. An empty answer adds Free_LIFE_NUMBER lives and 10 magic,
 * then refreshes the bar; unlike GameMain$1, no answer here informs PayManager.
 */
package com.game.tangguo;

import com.wiyun.engine.nodes.Node;

/**
 * 选关的生命礼包（计费点 3）：生命 +Free_LIFE_NUMBER，魔法 +10。
 */
public class GameStage$5 implements IActionListener {
	public static GameStage$5 gstage5;
	GameStage stage;

	public GameStage$5(GameStage stage) {
		this.stage = stage;
		gstage5 = this;
	}

	public void onEvent(String string) {
		if (string.equals("ok")) {
			Zhifu.bianhao = 3;
			CandyActivity.candy.tiaoz("GameStage$5");
		} else if (string.equals("")) {
			MyShared shared = MyShared.getShared(stage.gameManager.act);
			shared.setLifeTotal(Constant.Free_LIFE_NUMBER);
			shared.setMagicTotal(10);
			GameStage.updatanumbel();
		}
	}

	public void onDialogClose(Node dia) {
		stage.removeChild(dia, true);
	}
}
