/*
 * Magic-purchase dialog with the same structure as the failure-payment dialog: a 430 by 500 panel
 * drops from the bottom to the window centre with an elastic ease and gets a close button. addItem
 * then fills it with an icon, a title image, an ok button and three text labels from string
 * resources. The ok and close buttons each schedule a zero-delay handler. The handler sends "ok"
 * or "close" to the inherited listener, if one is set, and then closes the dialog.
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

public class MagicPayLayer extends DialogLayer {

	public MagicPayLayer() {
		super();
		
		// The MoveTo below starts from y 0, so the position set here is replaced as soon as the
		// action runs.
		dialog_bg = of_create_label_sprite(
				WYRect.make(wyRect.width / 2 - 430 * fscale / 2, wyRect.height
						- (350 * fscale / 2), 430 * fscale, 500 * fscale),
				PubTexture2D.make(PubTextureManager.dialog_l_bg), 10);

		MoveTo mt = MoveTo.make(1.0f, wyRect.width / 2, 0.0f,
				wyRect.width / 2, wyRect.height / 2);
		mt.autoRelease();
		EaseElasticOut ease = EaseElasticOut.make(mt);
		ease.autoRelease();
		dialog_bg.runAction(ease);
		Texture2D texture = PubTexture2D.make(PubTextureManager.dialog_close);
		WYRect wrBtn = WYRect.make(dialog_bg.getWidth() - (345 * fscale),
				dialog_bg.getHeight() - 60 * fscale, 50 * fscale, 50 * fscale);
		of_create_button(dialog_bg, wrBtn, texture, new TargetSelector(this,
				"onBtnClose(float)", new Object[] { 0.0f }));
		addItem();
	}

	public void addItem() {

		WYRect magicRect = WYRect.make(60 * fscale, 170 * fscale, 86
				* fscale, 86 * fscale);
		Texture2D magic_icon = PubTexture2D.make(PubTextureManager.dialog_magic);
		of_create_label_sprite(dialog_bg, magicRect, magic_icon);

		WYRect title = WYRect.make(120 * fscale, 365 * fscale, 190
				* fscale, 50 * fscale);
		Texture2D title_icon = PubTexture2D.make(PubTextureManager.magic_title);
		of_create_label_sprite(dialog_bg, title, title_icon);

		Texture2D btn_texture = PubTexture2D.make(PubTextureManager.ok_but);
		// Unlike the close button, its y is fixed at 80 scaled units instead of being derived from
		// the panel height. Its size is 1.5 times 123 by 46, i.e. 184.5 by 69 scaled units.
		WYRect btn_rect = WYRect.make(dialog_bg.getWidth() - (300 * fscale),
				80 * fscale, 123 * fscale*1.50f, 46 * fscale*1.50f);
		of_create_button(dialog_bg, btn_rect,
				btn_texture, new TargetSelector(this, "dialogok(float)",
						new Object[] { 0.0f }));

		WYRect moneyRect = WYRect.make(160 * fscale, 200 * fscale, 220
				* fscale, 30 * fscale);
		// Each label is created at size 13 and then resized; the info text, at 40, is the largest.
		Label l = of_create_label(dialog_bg, moneyRect, 13 * fscale, Director
				.getInstance().getContext()
				.getString(R.string.str_msg_magic_pay_meney));
		l.setFontSize(16 *fscale);
		l.setColor(WYColor3B.make(0xcc, 0x99, 0x00));
		
		//str_msg_magic_pay_info
		WYRect infomation = WYRect.make(110 * fscale, 280 * fscale, 400
				* fscale, 50 * fscale);
		Label info = of_create_label(dialog_bg, infomation, 13
				* fscale, Director
				.getInstance().getContext()
				.getString(R.string.str_msg_magic_pay_info));
		info.setFontSize(40 *fscale);
		info.setColor(WYColor3B.make(0xff, 0xff, 0x00));
		
		WYRect remind = WYRect.make(90 * fscale, 50 * fscale, 355
				* fscale, 30 * fscale);

		Label l_remind = of_create_label(dialog_bg,remind, 13 * fscale, Director
				.getInstance().getContext()
				.getString(R.string.str_msg_magic_pay_remind));
		l_remind.setFontSize(16 *fscale);
		l_remind.setColor(WYColor3B.make(0xcc, 0x99, 0x00));
	}

	  /**
	   * Defers to scheduleondialogok with zero delay, so the listener runs outside the click
	   * callback.
	   */
	  public void dialogok(float dt) {
	        scheduleOnce(new TargetSelector(this, "scheduleondialogok(float)", new Object[] { 0 }), 0);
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

}
