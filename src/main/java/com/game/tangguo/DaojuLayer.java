/*
 * Lays out a row of five Sprit pieces, 60 units square, numbered 6, 12, 18, 24 and 30 (6*i + 6).
 */
package com.game.tangguo;

import com.wiyun.engine.nodes.Layer;

public class DaojuLayer extends Layer {
	float boxSize = 60;
	GameManager gameManager;

	public DaojuLayer(GameManager gameManager) {
		this.gameManager = gameManager;
		for (int i = 0; i < 5; i++) {
			addMagicSprite(i + 6 + i * 5);
		}
	}

	void addMagicSprite(int piece) {
		Sprit sprit = new Sprit(piece - 1, null, gameManager);
		sprit.setBox(boxSize);
		sprit.setContentSize(boxSize, boxSize);
		sprit.setPiece(piece);
		// For pieces 6, 12, 18, 24 and 30, piece % 5 is 1, 2, 3, 4 and 0, giving x = 50, 160, 270,
		// 380 and -60.
		sprit.setPosition(piece % 5 * (50 + boxSize) - boxSize, 0);
		sprit.setAutoFit(true);
		sprit.autoRelease();
		sprit.setSelect(false);
		addChild(sprit);
	}
}
