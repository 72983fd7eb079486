/*
 * Listens to the magic offer on the stage select. OK stores billing point 2 and passes this
 * class's name to CandyActivity.candy.tiaoz. An empty answer adds Free_MAGIC_NUMBER magic and
 * refreshes the stage bar, and closing only removes the dialog.
 */
package com.game.tangguo;

import com.wiyun.engine.nodes.Node;

/**
 * 选关的魔法礼包（计费点 2）：魔法 +Free_MAGIC_NUMBER。
 */
public class GameStage$4 implements IActionListener {
	public static GameStage$4 gstage4;
	GameStage stage;

	public GameStage$4(GameStage stage) {
		this.stage = stage;
		gstage4 = this;
	}

	public void onEvent(String string) {
		if (string.equals("ok")) {
			Zhifu.bianhao = 2;
			CandyActivity.candy.tiaoz("GameStage$4");
		} else if (string.equals("")) {
			MyShared.getShared(stage.gameManager.act).setMagicTotal(Constant.Free_MAGIC_NUMBER);
			GameStage.updatanumbel();
		}
	}

	public void onDialogClose(Node dia) {
		stage.removeChild(dia, true);
	}
}
