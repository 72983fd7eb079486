/*
 * Base class for dialogs. On construction it marks itself auto-released, caches the window size
 * and fscale, and adds a full-screen translucent backdrop. Subclasses build their content in
 * dialog_bg and call dialogClose, which hands the layer to the single listener set through
 * addActionListener.
 */
package com.game.tangguo;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;

public class DialogLayer extends ExLayer {
	protected Sprite dialog_bg;
	protected WYSize wyRect ;
	float fscale ;
	
	IActionListener eListener = null;
	public DialogLayer()
	{
		autoRelease();
		 wyRect = Director.getInstance().getWindowSize();
		 // Design width is 480, so a 720-wide window gives fscale 1.5 for subclass layouts.
		 fscale = Director.getInstance().getWindowSize().width / 480f;
		setPosition(0,0);
		createDialogBg();
		
		setEnabled(true);
	}
	
	float DP( float v )
	{
		return ResolutionIndependent.resolveDp(v);
	}
	public void addActionListener( IActionListener e)
	{
		// Replaces any earlier listener; only one is held.
		eListener = e;
	}
	protected void createDialog(){
	}
	public void createDialogBg(){
		Sprite translucent = createTranslucent();
		addChild(translucent);
	}
	
	public Sprite createTranslucent()
	{
		Texture2D btnt2d= PubTexture2D.make( PubTextureManager.translucent_bg  );
		Sprite btnSpr = Sprite.make(btnt2d);
		btnSpr.setPosition(  wyRect.width / 2 ,wyRect.height / 2);
		// Stretches the backdrop to the whole window so it covers the screen behind the dialog.
		btnSpr.setContentSize(wyRect.width, wyRect.height);
		btnSpr.setAutoFit(true);
		btnSpr.autoRelease();

		return btnSpr;
	}
	
	
	public void dialogClose(float dt){
		if(  eListener != null )
		{
			eListener.onDialogClose( this );
		}
	}
}
