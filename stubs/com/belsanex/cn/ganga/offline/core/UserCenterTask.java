// Stand-in for the offline billing SDK's UserCenterTask (not served): the SDK's screen is not
// rebuilt; a toast names it.
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;
import android.widget.Toast;

class UserCenterTask implements Runnable {
	private final Activity activity;

	UserCenterTask(Activity activity) {
		this.activity = activity;
	}

	public void run() {
		Toast.makeText(activity, "用户中心", Toast.LENGTH_SHORT).show();
	}
}
