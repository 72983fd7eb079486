// Stand-in for the offline billing SDK's PayOrderTask (not served): pays the channel's order
// through SFCommonSDKInterface.
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

class PayOrderTask implements Runnable {
	private final Activity activity;
	private final String channelId;
	private final SFIPayResultListener listener;

	PayOrderTask(Activity activity, String channelUserId, int gameId, String channelId, String serverId,
			SFIPayResultListener listener) {
		this.activity = activity;
		this.channelId = channelId;
		this.listener = listener;
	}

	public void run() {
		SFCommonSDKInterface.pay(activity, channelId, listener);
	}
}
