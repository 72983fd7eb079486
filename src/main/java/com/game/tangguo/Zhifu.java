/*
 * Full-screen activity that starts a payment and reports success back to the game screen that
 * asked for it. The caller sets the static bianhao before launching, and passes a "from" extra
 * that onCreate copies into a static field. PayListener reads that field to pick which screen to
 * notify.
 */
package com.game.tangguo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.Jalvivik.IPayResultListener;
import com.Jalvivik.PaymentUnity;

import java.io.IOException;
import java.io.InputStream;

public class Zhifu  extends Activity {
	/**
	 * Set by the caller before the activity starts; the payment code sent is this value minus one.
	 */
	public static int bianhao;
	public static String from;
	/**
	 * Decodes a bitmap from the app's assets and returns null if the file cannot be opened.
	 */
	private Bitmap getImageFromAssetsFile(String fileName)
	{
		Bitmap image = null;
		AssetManager am = getResources().getAssets();
		try
		{
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return image;
	}
	protected void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 System.out.println("--zhifu-------------"+bianhao);

		Bitmap bmp = getImageFromAssetsFile("res/drawable/main_bg.jpg");

		// The asset image becomes the window background, so the screen is not blank while the
		// payment UI is shown.
		BitmapDrawable bd = new BitmapDrawable(getResources(),bmp);
		getWindow().setBackgroundDrawable(bd);
		getWindow().getAttributes().screenBrightness = 1.0f;
     Intent it=getIntent();
	 from=it.getStringExtra("from");
     xueliyun_zhifu();
	}
	protected void onDestroy() {
		super.onDestroy();
	}
	public void xueliyun_zhifu()
	{
		// For example, bianhao 3 sends the code "2".
		PaymentUnity.pay(this, String.valueOf(bianhao-1), new PayListener());
	}
	
	 class PayListener extends IPayResultListener {
		  @Override
		  public void onSuccess(String msg) {
		 		// Only a success notifies a caller, chosen by exact string match on from; an
		 		// unmatched value notifies nobody.
		 		if(from.equals("GameMain$1")){
		 			GameMain$1.gamin1.onEvent("");
		 		}else if(from.equals("GameStage$4")){
		 			GameStage$4.gstage4.onEvent("");
		 		}else if(from.equals("GameStage$5")){
		 			GameStage$5.gstage5.onEvent("");
		 		}else if(from.equals("GameView$15")){
		 			GameView$15.gview15.onEvent("");
		 		}else if(from.equals("GameView$16")){
		 			GameView$16.gview16.onEvent("");
		 		}else if(from.equals("GameView$7")){
		 			GameView$7.gview7.onEvent("");
		 		}else if(from.equals("GameView$8")){
		 			GameView$8.gview8.onEvent("");
		 		}else if(from.equals("GameView$9")){
		 			GameView$9.gview9.onEvent("");
		 		}
		 // Every outcome ends this activity, so control always returns to the screen that launched
		 // it.
		 Zhifu.this.finish();
		  }
		  @Override
		  public void onFailed(String msg) {
			  Zhifu.this.finish();
		  }

		@Override
		public void onCanceled(String msg) {
			  Zhifu.this.finish();
		}

	 }
}
