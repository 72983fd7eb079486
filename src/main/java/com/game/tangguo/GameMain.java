/*
 * Builds the main menu in its constructor: background, title, a start button that moves to layer 1
 * (the stage select), the music and sound toggles, and the home music. Each toggle flips its
 * static flag in PubSoundPool, saves it through MyShared and rebuilds both toggle buttons so that
 * their pictures follow the flags. On entry PayManager.onInit runs, and if PayModel then asks for
 * it, the daily gift dialog is added at z 100 with GameMain$1 listening.
 */
package com.game.tangguo;

import com.game.tangguo.manager.PayManager;
import com.game.tangguo.model.PayModel;
import com.tgss.ikeller.R;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 主菜单：开始、音乐和音效开关、每日礼包。
 * 没有匿名类：GameMain$1 是礼包的监听器（Zhifu 按这个名字找它）。
 */
public class GameMain extends PubLayer {
	Button musicButton, soundButton;

	public GameMain(GameManager m) {
		super(m);
		of_create_label_sprite(WYRect.make(0, 0, ws.width, ws.height), PubTexture2D.make(PubTextureManager.main_bg));
		of_create_label_sprite(WYRect.make(40 * fw, 500 * fh, 400 * fw, 220 * fh),
				PubTexture2D.make(PubTextureManager.main_title));
		of_create_button(WYRect.make(130 * fw, 300 * fh, 220 * fw, 90 * fh),
				PubTexture2D.make(PubTextureManager.main_start),
				new TargetSelector(this, "onStart(float)", new Object[] { 0.0f }));
		addSwitches();
		PubSoundPool.play(m.act, R.raw.home);

		// 每日第一次进入时的礼包
		PayManager.getInstance().onInit();
		// This is read after onInit, which runs first on every construction of the menu.
		if (PayModel.getInstance().isbShowLogin()) {
			SurprisedLayer dia = new SurprisedLayer();
			dia.addActionListener(new GameMain$1(this));
			addChild(dia, 100);
		}
	}

	/** 按当前开关状态建两个开关按钮 */
	void addSwitches() {
		// The previous buttons are removed before new ones are made, so toggling many times still
		// leaves only two buttons. On the first call from the constructor, both fields are still
		// null.
		removeChild(musicButton, true);
		removeChild(soundButton, true);
		// The height is also scaled by fw, which keeps the toggle square on any screen.
		musicButton = of_create_button(WYRect.make(130 * fw, 160 * fh, 90 * fw, 90 * fw),
				PubTexture2D.make(PubSoundPool._music ? PubTextureManager.button_music : PubTextureManager.button_music_close),
				new TargetSelector(this, "onMusic(float)", new Object[] { 0.0f }));
		soundButton = of_create_button(WYRect.make(260 * fw, 160 * fh, 90 * fw, 90 * fw),
				PubTexture2D.make(PubSoundPool._sound ? PubTextureManager.button_vol : PubTextureManager.button_vol_close),
				new TargetSelector(this, "onSound(float)", new Object[] { 0.0f }));
	}

	public void onStart(float dt) {
		PubSoundPool.playAction(PubSoundPool.sound_button_click);
		toLayer(0, 1);
	}

	public void onMusic(float dt) {
		// The flag flips first, so the saved value, the play-or-stop choice and the rebuilt
		// picture all read the new state.
		PubSoundPool._music = !PubSoundPool._music;
		MyShared.getShared(gameManager.act).setMusic(PubSoundPool._music);
		if (PubSoundPool._music) {
			PubSoundPool.play(gameManager.act, R.raw.home);
		} else {
			PubSoundPool.stop();
		}
		// Rebuilding is what swaps button_music for button_music_close; without it, the picture
		// would keep showing the old state.
		addSwitches();
	}

	public void onSound(float dt) {
		PubSoundPool._sound = !PubSoundPool._sound;
		MyShared.getShared(gameManager.act).setSound(PubSoundPool._sound);
		PubSoundPool.playAction(PubSoundPool.sound_button_click);
		addSwitches();
	}
}
