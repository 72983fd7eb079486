/*
 * Shows a splash screen with the user ID from the payment helper, then after 4 seconds closes
 * itself and opens CandyActivity. If the ID reads as "0" at creation, the text starts blank. A
 * timer then re-reads the ID once, after 2 seconds, by posting a message to mHandler.
 */
package com.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.game.tangguo.CandyActivity;
import com.belsanex.android.ahelper.APaymentUnity;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.tgss.ikeller.R;

import java.util.Timer;
import java.util.TimerTask;

public class Loading extends Activity {
	   /**
	    * Built while the activity is constructed on the main thread, so handleMessage runs there
	    * and may set the view text; the timer thread only sends the message.
	    */
	   Handler mHandler = new Handler() {  
	        public void handleMessage(Message msg) {   
	            super.handleMessage(msg);  
	           
				String userId = Long.toString(APaymentUnity.getUserId(Loading.this));
				TextView textView = findViewById(R.id.textView1);
				textView.setText("用户ID："+userId);

	        }  
	  
	    };  
	    
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.loading);
        SFCommonSDKInterface.onInit(this);
		
		TextView textView = findViewById(R.id.textView1);
		
		final String userId = Long.toString(APaymentUnity.getUserId(this));
		// "0" is treated as an ID that is not ready yet, so one retry is queued 2000 ms later.
		if(userId.equals("0"))
		{
			textView.setText("");
			Timer timer = new Timer();
			// 启动一个定时任务
	        timer.schedule(new TimerTask() {
				public void run() {
					Message message = new Message();
					mHandler.sendMessage(message);
					timer.cancel();
				}
			},2000);
		}
		else
		{
			textView.setText("用户ID："+userId);
		}
		
		textView.setTextColor(Color.RED);
		
		
		 // 4000 ms is longer than the 2000 ms retry, so a retried ID stays visible for about 2
		 // seconds before the switch.
		 int SPLASH_TIME = 4000;
		 new Handler().postDelayed(new Runnable() {
			public void run() {
				finish();
				startActivity(new Intent(Loading.this, CandyActivity.class));
			}
			}, SPLASH_TIME);
	}
}
