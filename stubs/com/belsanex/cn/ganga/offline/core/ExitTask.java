// Stand-in for the offline billing SDK's ExitTask (not served): the SDK has no exit screen of
// its own, so it tells the game to exit.
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

class ExitTask implements Runnable {
	private final Activity activity;
	private final SFGameExitListener listener;

	ExitTask(Activity activity, SFGameExitListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void run() {
		listener.onGameExit(true);
	}
}
