/*
 * Holds state that the layers share through one instance: the activity, the colour count, the
 * chosen level and the running chain count. It also draws new pieces from the current level's
 * rule.
 */
package com.game.tangguo;

import java.util.Random;

/**
 * 游戏全局数据：活动、颜色数、当前关卡，以及新棋子的产生。
 */
public class GameManager {
	public CandyActivity act;
	/** 颜色数，对应 PubTextureManager.pictures[1..5] */
	public int colorcount = 5;
	/** 连线中已选中的个数，Sprit.setSelect(true) 用它给格子编号 */
	public static int selectCount = 0;
	/** 正在玩的关卡 */
	public int level = 1;
	private Random random = new Random();

	/** 道具，getIndex() 即 Sprit.addDaoju 的分支号 */
	public enum Daoju {
		normal(1), heng(2), su(3), ice(4), shi(5), samecolor(6), addtime(7);

		private int index;

		Daoju(int index) {
			this.index = index;
		}

		public int getIndex() {
			return index;
		}
	}

	public GameManager(CandyActivity act) {
		this.act = act;
	}

	/**
	 * 新棋子：随机颜色 1..colorcount；按本关的 rates（百分比）变成该颜色的道具，
	 * piece = 颜色 + colorcount * k（k 1..5，限时关另有 6 即加时），即 Sprit.getDj 的分段。
	 */
	public int prucdureElement() {
		// The colour is drawn first, and the rule then decides whether the piece becomes an item
		// of that colour. With colorcount 5, colour 3 and an item draw of 4 give 3 + 5 * 4 = 23.
		int color = random.nextInt(colorcount) + 1;
		GameRuleManager.Rule rule = GameRuleManager.get().getRule(level);
		// A level without a rule yields plain colours only. With rates 20, the draws 0..19 out of
		// 100 make an item.
		if (rule != null && random.nextInt(100) < rule.rates) {
			// Only levels with a time limit can draw k = 6, the time item.
			int kinds = rule.times > 0 ? 6 : 5;
			return color + colorcount * (random.nextInt(kinds) + 1);
		}
		return color;
	}
}
