/*
 * Builds the stage select in its constructor. The top bar shows the life, magic and star totals
 * read from MyShared, with add buttons that open the life and magic offers. Below it is a grid
 * with a tile for every level that has a rule, plus a home button that goes to layer 0. Unlocked
 * tiles are buttons carrying their number and three stars; locked ones are plain sprites that
 * cannot be tapped. Offer listeners and AutoAddLife refresh the bar through the static
 * updatanumbel, which relies on current.
 */
package com.game.tangguo;

import com.game.tangguo.manager.AutoAddLife;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 选关：level.json 的关卡，开启的显示关号和星级，未开启的不能进入；生命、魔法、星星数和礼包。
 * 没有匿名类：GameStage$4、GameStage$5 是礼包的监听器（Zhifu 按这些名字找它们）。
 */
public class GameStage extends PubLayer {
	/**
	 * Set by each constructor. updatanumbel reaches whichever stage select was built last.
	 */
	static GameStage current;
	Label lifeLabel, magicLabel, starLabel;

	public GameStage(GameManager m) {
		super(m);
		current = this;
		MyShared shared = MyShared.getShared(m.act);
		of_create_label_sprite(WYRect.make(0, 0, ws.width, ws.height), PubTexture2D.make(PubTextureManager.stage_bg));

		of_create_label_sprite(WYRect.make(10 * fw, 730 * fh, 140 * fw, 60 * fh), PubTexture2D.make(PubTextureManager.points_life_bg));
		lifeLabel = of_create_label(this, WYRect.make(60 * fw, 730 * fh, 90 * fw, 60 * fh), 24 * fw, "");
		of_create_button(WYRect.make(150 * fw, 735 * fh, 50 * fw, 50 * fh), PubTexture2D.make(PubTextureManager.points_add),
				new TargetSelector(this, "onAddLife(float)", new Object[] { 0.0f }));
		of_create_label_sprite(WYRect.make(205 * fw, 730 * fh, 130 * fw, 60 * fh), PubTexture2D.make(PubTextureManager.points_magic_bg));
		magicLabel = of_create_label(this, WYRect.make(255 * fw, 730 * fh, 80 * fw, 60 * fh), 24 * fw, "");
		of_create_button(WYRect.make(335 * fw, 735 * fh, 50 * fw, 50 * fh), PubTexture2D.make(PubTextureManager.points_add),
				new TargetSelector(this, "onAddMagic(float)", new Object[] { 0.0f }));
		of_create_label_sprite(WYRect.make(390 * fw, 730 * fh, 85 * fw, 60 * fh), PubTexture2D.make(PubTextureManager.points_star_bg));
		starLabel = of_create_label(this, WYRect.make(420 * fw, 730 * fh, 55 * fw, 60 * fh), 24 * fw, "");
		// AutoAddLife is started before the first refresh of the counts below.
		AutoAddLife.getInstance().Init();
		updateCounts();

		// Constant.slWidth x Constant.slHSize_One 个关卡格
		float tw = 480 * fw / Constant.slWidth, th = 580 * fh / Constant.slHSize_One;
		// Level numbers run from 1 to slWidth * slHSize_One. Numbers without a rule leave an empty
		// slot, not a shifted grid.
		for (int i = 0; i < Constant.slWidth * Constant.slHSize_One; i++) {
			int level = i + 1;
			if (GameRuleManager.get().getRule(level) == null) {
				continue;
			}
			// Rows fill from the top down. With slWidth 4, i = 5 lands in column 1, row 1, at y =
			// 700fh - 2th + 8fh; the 8-unit inset on each side leaves gaps between the tiles.
			WYRect r = WYRect.make((i % Constant.slWidth) * tw + 8 * fw, 700 * fh - (i / Constant.slWidth + 1) * th + 8 * fh,
					tw - 16 * fw, th - 16 * fh);
			if (shared.getSouLevel(level)) {
				Button b = of_create_button(r, PubTexture2D.make("tile_start"),
						new TargetSelector(this, "onLevel(float,int)", new Object[] { 0.0f, level }));
				// These coordinates are relative to the button, so the number sits in its upper
				// half.
				of_create_label(b, WYRect.make(0, r.size.height * 0.35f, r.size.width, r.size.height * 0.5f), 28 * fw, String.valueOf(level));
				int star = shared.getLevelStar(level);
				// The offsets -1.5, -0.5 and 0.5 times 22 place three 22-wide stars from w/2 - 33
				// to w/2 + 33, centred. With a best of 2, stars 0 and 1 are lit.
				for (int s = 0; s < 3; s++) {
					of_create_label_sprite(b, WYRect.make(r.size.width / 2 + (s - 1.5f) * 22 * fw, 4 * fh, 22 * fw, 22 * fw),
							PubTexture2D.make(s < star ? PubTextureManager.points_star : PubTextureManager.points_star_not));
				}
			} else {
				of_create_label_sprite(r, PubTexture2D.make("tile_unfinished"));
			}
		}

		of_create_button(WYRect.make(10 * fw, 20 * fh, 80 * fw, 80 * fw), PubTexture2D.make(PubTextureManager.dialog_home),
				new TargetSelector(this, "toLayer(float,int)", new Object[] { 0.0f, 0 }));
	}

	/** 刷新生命、魔法和星星数（AutoAddLife 加命后也会调用） */
	public static void updatanumbel() {
		// This is null until a stage select has been built, so early calls do nothing.
		if (current != null) {
			current.updateCounts();
		}
	}

	void updateCounts() {
		MyShared shared = MyShared.getShared(gameManager.act);
		lifeLabel.setText(String.valueOf(shared.getLifeTotal()));
		magicLabel.setText(String.valueOf(shared.getMagicTotal()));
		starLabel.setText(String.valueOf(shared.getStarTotal()));
	}

	public void onLevel(float dt, int level) {
		PubSoundPool.playAction(PubSoundPool.sound_button_click);
		// With no lives left, the life offer opens instead of the level.
		if (MyShared.getShared(gameManager.act).getLifeTotal() <= 0) {
			onAddLife(dt);
			return;
		}
		// The level must be stored before toLayer(0, 2), because GameView's constructor reads
		// gameManager.level to find its rule.
		gameManager.level = level;
		toLayer(0, 2);
	}

	public void onAddLife(float dt) {
		SurprisedLayer dia = new SurprisedLayer();
		dia.addActionListener(new GameStage$5(this));
		addChild(dia, 100);
	}

	public void onAddMagic(float dt) {
		MagicPayLayer dia = new MagicPayLayer();
		dia.addActionListener(new GameStage$4(this));
		addChild(dia, 100);
	}
}
