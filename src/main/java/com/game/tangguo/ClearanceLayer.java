/*
 * Builds a clearance dialog on top of DialogLayer. The constructor makes a background panel,
 * slides it from the bottom edge to the centre with an elastic ease, and adds a close button.
 * addItem then adds the artwork, the OK button and three labels. Both buttons defer through
 * scheduleOnce, so the listener's "close" or "ok" event and dialogClose run in a scheduled call
 * rather than inside button handling.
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

public class ClearanceLayer extends DialogLayer {
	public ClearanceLayer(){
		super();
		// The panel is 430x500 design units scaled by fscale (window width / 480); a 960-wide
		// window gives fscale 2 and an 860x1000 panel.
		dialog_bg = of_create_label_sprite( WYRect.make(wyRect.width/2 - 430 * fscale/2, wyRect.height - 350*fscale /2 ,430 * fscale,500*fscale)
				, PubTexture2D.make(PubTextureManager.dialog_l_bg), 10);
		// Moves over 1 second from (width/2, 0) to (width/2, height/2), so the panel rises from
		// the bottom edge to the screen centre.
		MoveTo moveto = (MoveTo)MoveTo.make(1, wyRect.width/2, 0, wyRect.width/2, wyRect.height/2).autoRelease();
		dialog_bg.runAction( (EaseElasticOut)EaseElasticOut.make(moveto).autoRelease() );
		
		Texture2D closeTexture = PubTexture2D.make( PubTextureManager.dialog_close );
		
		of_create_button(dialog_bg, WYRect.make(dialog_bg.getWidth() - 345 * fscale,dialog_bg.getHeight() - 60 * fscale, 50 * fscale ,50 * fscale)
				, closeTexture, new TargetSelector(this, "onBtnClose(float)", new Object[] { Float.valueOf(0.0F) }));
		addItem();
	}
	
	public void addItem(){
		// These rects are relative to dialog_bg and multiplied by fscale, so the layout keeps its
		// proportions at any width.
		WYRect lineRect  = WYRect.make(0.0f,  0.0f, 430 * fscale, 500* fscale);
		of_create_label_sprite(dialog_bg,lineRect ,PubTexture2D.make(PubTextureManager.dialog_line));
		
		WYRect titleRect  = WYRect.make(120 * fscale,  365* fscale, 190 * fscale, 50* fscale);
		of_create_label_sprite(dialog_bg,titleRect ,PubTexture2D.make(PubTextureManager.clearance_title));
		
		WYRect magicRect  = WYRect.make(20 * fscale,  175* fscale, 86 * fscale, 86 * fscale);
		of_create_label_sprite(dialog_bg,magicRect ,PubTexture2D.make(PubTextureManager.dialog_magic_15));
		
		Texture2D okTexture = PubTexture2D.make(PubTextureManager.login_btn);
		
		// The OK button is 1.5 times 123x46 design units; at fscale 1 that is 184.5x69.
		of_create_button(dialog_bg, WYRect.make( dialog_bg.getWidth() - 300 * fscale , dialog_bg.getHeight() - 415 * fscale,1.5f*(123 * fscale),1.5f*(46 * fscale)), okTexture
				, new TargetSelector(this, "dialogok(float)", new Object[] { Float.valueOf(0.0F) }));
		
		WYRect remindRect = WYRect.make(95 * fscale, 50 * fscale, 255 * fscale  , 30 * fscale );
		Label remindLable = of_create_label(dialog_bg, remindRect, 13 * fscale,Director.getInstance().getContext().getString(R.string.str_msg_pay_remind));
		remindLable.setFontSize(16 * fscale);
		remindLable.setColor(WYColor3B.make(252, 224, 1));
		
		WYRect payRect = WYRect.make(110 * fscale, 200 * fscale, 305 * fscale  , 30 * fscale );
		Label payLable = of_create_label(dialog_bg, payRect, 13 * fscale,Director.getInstance().getContext().getString(R.string.str_msg_clearancel_pay));
		payLable.setFontSize(16 * fscale);
		payLable.setColor(WYColor3B.make(252, 224, 1));
		
		WYRect infoRect = WYRect.make(80 * fscale, 290 * fscale, 400 * fscale  , 50* fscale );
		Label infoLable = of_create_label(dialog_bg, infoRect, 13 * fscale,Director.getInstance().getContext().getString(R.string.str_msg_clearance_info));
		infoLable.setFontSize(35 * fscale);
		infoLable.setColor(WYColor3B.make(0xff, 0, 0));

	}
	
	public void dialogok(float f){
		Object[] objs = {0};
		// A delay of 0 runs scheduleondialogok on the next scheduler pass; the one-element array
		// supplies its float argument.
		scheduleOnce( new TargetSelector(this, "scheduleondialogok(float)", objs), 0);
	}
	
	public void onBtnClose(float f){
		Object[] objs = {0};
		scheduleOnce( new TargetSelector(this, "scheduleonBtnClose(float)", objs), 0);
	}
	public void scheduleonBtnClose(float dt){
		// The listener gets onEvent first, then onDialogClose through dialogClose.
		if( eListener != null )eListener.onEvent("close");
		dialogClose(dt);
	}
	public void scheduleondialogok(float dt){
		if( eListener != null )eListener.onEvent("ok");
		dialogClose(dt);
	}
	
}
