/*
 * Failure-payment dialog. The constructor builds a background panel that drops in from the bottom
 * edge with an elastic ease, then adds a close button and the content from addItem. That content
 * includes a message formatted with the stored amount. Both buttons defer through a zero-delay
 * one-shot to handlers that send "close" or "ok" to the listener inherited from DialogLayer and
 * then close the dialog.
 */
package com.game.tangguo;

import com.tgss.ikeller.R;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class FailurePayLayer extends DialogLayer {
	/**
	 * Set at construction and read by addItem during the constructor, so calling setMeney later
	 * does not change the text already shown.
	 */
	private int meney = 0;

	public FailurePayLayer(int money) {
		super();
		this.meney = money;
		// The panel is 430 by 500 scaled units, centred horizontally and added to this layer at z
		// 10.
		dialog_bg = of_create_label_sprite(
				WYRect.make(wyRect.width / 2 - 430 * fscale / 2, wyRect.height
						- (350 * fscale / 2), 430 * fscale, 500 * fscale),
				PubTexture2D.make(PubTextureManager.dialog_l_bg), 10);

		// Animates the panel from (centre x, 0) to the window centre over one second.
		MoveTo mt = MoveTo.make(1.0f, wyRect.width / 2, 0.0f,
				wyRect.width / 2, wyRect.height / 2);
		mt.autoRelease();
		EaseElasticOut ease = EaseElasticOut.make(mt);
		ease.autoRelease();
		dialog_bg.runAction(ease);
		Texture2D texture = PubTexture2D.make(PubTextureManager.dialog_close);
		// Placed relative to the panel's own size and added as the panel's child, so the button
		// moves with the drop-in animation.
		WYRect wrBtn = WYRect.make(dialog_bg.getWidth() - (345 * fscale),
				dialog_bg.getHeight() - 60 * fscale, 50 * fscale, 50 * fscale);
		of_create_button(dialog_bg, wrBtn, texture, new TargetSelector(this,
				"onBtnClose(float)", new Object[] { 0.0f }));
		addItem();
	}

	public void addItem() {

		WYRect failure_time = WYRect.make(60 * fscale, 200 * fscale,
				339 * fscale, 96 * fscale);
		Texture2D texture_dialog_time = PubTexture2D.make(PubTextureManager.game_effect_time);
		of_create_label_sprite(dialog_bg, failure_time, texture_dialog_time);

		WYRect title = WYRect.make(120 * fscale, 365 * fscale, 190 * fscale,
				50 * fscale);
		Texture2D title_icon = PubTexture2D.make(PubTextureManager.failure_pay_title);
		of_create_label_sprite(dialog_bg, title, title_icon);

		Texture2D btn_texture = PubTexture2D.make(PubTextureManager.ok_but);
		WYRect btn_rect = WYRect.make(dialog_bg.getWidth() - (300 * fscale),
				dialog_bg.getHeight() - (452 * fscale), 123 * fscale * 1.50f,
				46 * fscale * 1.50f);
		of_create_button(dialog_bg, btn_rect, btn_texture,
				new TargetSelector(this, "dialogok(float)", new Object[] { 0.0f }));

		WYRect moneyRect = WYRect.make(45 * fscale, 150 * fscale, 350 * fscale,
				30 * fscale);
		// Created at size 13, then raised to 16; the amount fills the format argument of the
		// string resource.
		Label l = of_create_label(
				dialog_bg,
				moneyRect,
				13 * fscale,
				Director.getInstance()
						.getContext()
						.getString(R.string.str_msg_failure_pay, meney));
		l.setFontSize(16 * fscale);
		l.setColor(WYColor3B.make(0xfc, 0xe0, 0x01));

		WYRect infomation = WYRect.make(90 * fscale, 290 * fscale, 400
				* fscale, 50 * fscale);
		Label info = of_create_label(
				dialog_bg,
				infomation,
				13 * fscale,
				Director.getInstance().getContext()
						.getString(R.string.str_msg_failure_info));
		info.setFontSize(60 * fscale);
		info.setColor(WYColor3B.make(0xff, 0x99, 0xcc));
	}

	/**
	 * Schedules the ok handler with zero delay instead of calling it directly, so the event and
	 * close run outside the button's click callback.
	 */
	public void dialogok(float dt) {
		scheduleOnce(new TargetSelector(this, "scheduleondialogok(float)",
				new Object[] { 0 }), 0);
	}

	public int getMeney() {
		return meney;
	}

	public void onBtnClose(float dt) {
		scheduleOnce(new TargetSelector(this, "scheduleonBtnClose(float)",
				new Object[] { 0 }), 0);
	}

	/**
	 * The listener may be null; the dialog closes either way.
	 */
	public void scheduleonBtnClose(float dt) {
		if (eListener != null) {
			eListener.onEvent("close");
		}
		dialogClose(dt);
	}

	public void scheduleondialogok(float dt) {
		if (eListener != null) {
			eListener.onEvent("ok");
		}
		dialogClose(dt);
	}

	public void setMeney(int money) {
		this.meney = money;
	}

}
