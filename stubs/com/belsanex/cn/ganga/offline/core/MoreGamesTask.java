// Stand-in for the offline billing SDK's MoreGamesTask (not served): the SDK's screen is not
// rebuilt; a toast names it.
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;
import android.widget.Toast;

class MoreGamesTask implements Runnable {
	private final Activity activity;

	MoreGamesTask(Activity activity) {
		this.activity = activity;
	}

	public void run() {
		Toast.makeText(activity, "更多游戏", Toast.LENGTH_SHORT).show();
	}
}
