/*
 * Shows a pop-up offer dialog that slides in and hands the player's choice back to a listener. The
 * constructor builds the background sprite, starts its entrance animation and adds a close button,
 * then addItem lays out the icons, texts and buy button on that background. Both buttons defer
 * their work through a one-shot schedule, and the deferred handler reports "close" or "ok" to
 * eListener before closing the dialog.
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

public class SurprisedLayer extends DialogLayer {
    public SurprisedLayer() {
        // The background is 430 by 540 units scaled by fscale, with its x set to width/2 -
        // 215*fscale so it sits centred horizontally on the screen.
        dialog_bg = of_create_label_sprite(
                WYRect.make(
                        wyRect.width/2 - 430*fscale/2,
                        wyRect.height - 350*fscale/2,
                        430*fscale,
                        540*fscale
                ),
                PubTexture2D.make(PubTextureManager.dialog_l_bg),
                10);

        // Moves the background over one second from the bottom edge (y = 0) to the screen centre,
        // keeping x at the centre throughout.
        MoveTo backMoveTo = (MoveTo) MoveTo.make(1.0f, wyRect.width/2.0f, 0, wyRect.width/2.0f, wyRect.height/2.0f).autoRelease();
        // The elastic ease makes the background overshoot and bounce into place instead of
        // stopping linearly.
        EaseElasticOut easeElasticOut = (EaseElasticOut) EaseElasticOut.make(backMoveTo).autoRelease();
        dialog_bg.runAction(easeElasticOut);

        {
            Texture2D backtex = PubTexture2D.make(PubTextureManager.dialog_close);
            Object callBackParm[] = {0.0f};
            // The button position is measured from the background's own size, so it stays inside
            // the dialog for any fscale.
            WYRect spRc = WYRect.make(
                    dialog_bg.getWidth() - (345 * fscale),
                    dialog_bg.getHeight() - (60 * fscale),
                    50 * fscale,
                    50 * fscale
            );
            // Pressing the button calls onBtnClose with the single float in callBackParm.
            of_create_button(dialog_bg, spRc, backtex, (new TargetSelector(this, "onBtnClose(float)", callBackParm)));
        }

        addItem();
    }

    /**
     * Every child is added to dialog_bg, so each rectangle is relative to the background and moves
     * with it during the entrance animation.
     */
    public void addItem() {
        {
            WYRect spRc = WYRect.make(
                    50*fscale,
                    150*fscale,
                    86*fscale,
                    86*fscale
            );
            of_create_label_sprite(dialog_bg, spRc, PubTexture2D.make( PubTextureManager.dialog_life));
        }
        {
            WYRect spRc = WYRect.make
                    (
                            50 * fscale,
                            235 * fscale,
                            86 * fscale,
                            86 * fscale
                    );
            of_create_label_sprite(dialog_bg, spRc, PubTexture2D.make(PubTextureManager.dialog_magic_10));
        }
        {
            WYRect spRc = WYRect.make
                    (
                            120*fscale,
                            395*fscale,
                            190*fscale,
                            50*fscale
                    );
            of_create_label_sprite(dialog_bg, spRc, PubTexture2D.make(PubTextureManager.surprised_title));
        }
        {
            WYRect spRc = WYRect.make
                    (
                            65*fscale,
                            340*fscale,
                            400*fscale,
                            30*fscale
                    );

            // The label is created at size 13*fscale and then set to 40*fscale, so this headline
            // is drawn larger than the other texts.
            Label lab = of_create_label(dialog_bg, spRc, 13 * fscale, Director.getInstance()
                    .getContext().getString(R.string.str_msg_surprised_info));
            lab.setFontSize(40 * fscale);
            // RGB (252, 0, 0) draws this line in red, while the price texts below use (252, 224,
            // 1), a yellow.
            lab.setColor(WYColor3B.make(252, 0,0));
        }
        {
            WYRect spRc = WYRect.make
                    (
                            150*fscale,
                            185*fscale,
                            255*fscale,
                            30*fscale
                    );
            Label lab = of_create_label(dialog_bg, spRc, 13*fscale, Director.getInstance()
                    .getContext().getString(R.string.str_msg_surprised_pay_life));
            lab.setFontSize(16 * fscale);
            lab.setColor(WYColor3B.make(252, 224, 1));
        }
        {
            WYRect spRc = WYRect.make
                    (
                            150*fscale,
                            260*fscale,
                            255*fscale,
                            30*fscale
                    );
            Label lab = of_create_label(dialog_bg, spRc, 13*fscale, Director.getInstance()
                    .getContext().getString(R.string.str_msg_surprised_pay_magic));
            lab.setFontSize(16 * fscale);
            lab.setColor(WYColor3B.make(252, 224, 1));
        }
        {
            Texture2D backtex = PubTexture2D.make(PubTextureManager.surprised_btn);
            Object callBackParm[] = {0.0f};
            // The buy button is 1.5 times its base size, so at fscale 1 it is 184.5 by 69 units.
            WYRect spRc = WYRect.make(
                    dialog_bg.getWidth() - (300 * fscale),
                    dialog_bg.getHeight() - (455 * fscale),
                    123 * fscale*1.5f,
                    46 * fscale*1.5f
            );
            // The buy button routes to dialogok, which leads to the "ok" event.
            of_create_button(dialog_bg, spRc, backtex, (new TargetSelector(this, "dialogok(float)", callBackParm)));
        }
        {
            WYRect spRc = WYRect.make
                    (
                            95*fscale,
                            50*fscale,
                            255*fscale,
                            30*fscale
                    );
            Label lab = of_create_label(dialog_bg, spRc, 13 * fscale, Director.getInstance()
                    .getContext().getString(R.string.str_msg_pay_remind));
            lab.setFontSize(16 * fscale);
            lab.setColor(WYColor3B.make(252, 224, 1));
        }
    }
    /**
     * Defers the work to a zero-delay one-shot schedule instead of running it inside the button's
     * own callback.
     */
    public void dialogok(float fl) {
        Object callBackParm[] = {0};
        this.scheduleOnce(
                (new TargetSelector(this, "scheduleondialogok(float)", callBackParm)), 0.0f);
    }
	public void onBtnClose(float fl) {
		Object callBackParm[] = {0};
		this.scheduleOnce(
				(new TargetSelector(this, "scheduleonBtnClose(float)", callBackParm)), 0.0f);
	}
	/**
	 * Notifies the listener before closing, so the listener still sees the dialog open when it
	 * handles the event; without a listener the dialog just closes.
	 */
	public void scheduleonBtnClose(float fl) {
        if(null != eListener)
            eListener.onEvent("close");
		this.dialogClose(fl);
	}
    /**
     * Same order as the close path, but sends "ok" so the listener can tell a purchase request
     * apart from a dismissal.
     */
    public void scheduleondialogok(float fl) {
        if( null != eListener)
            eListener.onEvent("ok");
        this.dialogClose(fl);
    }
}
