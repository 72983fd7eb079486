// Stand-in for the offline billing SDK's InitTask (not served): registers the device.
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;

class InitTask implements Runnable {
	private final Activity activity;

	InitTask(Activity activity) {
		this.activity = activity;
	}

	public void run() {
		SFCommonSDKInterface.onInit(activity);
	}
}
