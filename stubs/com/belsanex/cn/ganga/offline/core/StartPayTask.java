// Stand-in for the offline billing SDK's StartPayTask (not served): pays the order through
// SFCommonSDKInterface, notes a paid order, and clears the paying flag once it is answered.
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

class StartPayTask implements Runnable, SFIPayResultListener {
	private final Activity activity;
	private final String orderId;
	private final SFIPayResultListener listener;

	StartPayTask(Activity activity, String orderId, SFIPayResultListener listener) {
		this.activity = activity;
		this.orderId = orderId;
		this.listener = listener;
	}

	public void run() {
		SFCommonSDKInterface.pay(activity, orderId, this);
	}

	public void onCanceled(String s) {
		SFUtilsInterface.sp(false);
		listener.onCanceled(s);
	}

	public void onFailed(String s) {
		SFUtilsInterface.sp(false);
		listener.onFailed(s);
	}

	public void onSuccess(String s) {
		SFUtilsInterface.sp(false);
		ChannelManager.getInstance().createPayAdapter(activity, "SFCommonInterfaceAdapter").onPaid(orderId);
		listener.onSuccess(s);
	}
}
