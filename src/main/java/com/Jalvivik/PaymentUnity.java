/*
 * Shows a billing confirmation screen inside the caller's activity and hands a confirmed payment
 * to the SDK. pay swaps in a layout, picks a background from the point code and wires two buttons.
 * Confirm starts the SDK payment and relays its result to the caller's IPayResultListener. onInit
 * and getUserId delegate straight to the SDK helpers.
 */
package com.Jalvivik;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belsanex.android.ahelper.APaymentUnity;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.tgss.ikeller.R;

public class PaymentUnity 
{

	public static void onInit(Activity context){
		SFCommonSDKInterface.onInit(context);
	}
	public static long getUserId(Context context){
		return APaymentUnity.getUserId(context);
	}
	
	public static void pay(final Activity activity,final String pointCode,final IPayResultListener listener){
		// The activity's own content is replaced, so the views looked up next come from this
		// layout.
		activity.setContentView(R.layout.payactivity_billing);
		     
		
		ImageView ok = activity.findViewById(R.id.imageButton_ok);
		ImageView cancel = activity.findViewById(R.id.imageButton_cancle);
		FrameLayout bg = activity.findViewById(R.id.dialog_bg);
		
		// Stays 0 for any first character outside '0' to '7', and setBackgroundResource(0) then
		// clears the background.
		int res = 0;

		// the dialog background is chosen by the first character of the point code
		char c = pointCode.charAt(0);
		// An empty pointCode makes charAt(0) throw before any button is wired; a code like "3A"
		// selects t3.
		switch (c) {
		case '0':
			res = R.drawable.t0;
			break;
		case '1':
			res = R.drawable.t1;
			break;
		case '2':
			res = R.drawable.t2;
			break;
		case '3':
			res = R.drawable.t3;
			break;
		case '4':
			res = R.drawable.t4;
			break;
		case '5':
			res = R.drawable.t5;
			break;
		case '6':
			res = R.drawable.t6;
			break;
		case '7':
			res = R.drawable.t7;
			break;
		default:
			break;
		}
		bg.setBackgroundResource(res);
		
		
		// Cancelling closes the activity without calling the listener at all.
		cancel.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				activity.finish();
				
			}
    	});
		
		ok.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// An SDK cancel reaches the caller as onFailed, so this path never calls the
				// listener's onCanceled.
				SFCommonSDKInterface.pay(activity, pointCode, new SFIPayResultListener(){

					@Override
					public void onCanceled(String s) {
						listener.onFailed(s);
					}

					@Override
					public void onFailed(String s) {
						listener.onFailed(s);
					}

					@Override
					public void onSuccess(String s) {
						listener.onSuccess(s);
					}
					
			     });
			}
		});
		
	}
	

}
