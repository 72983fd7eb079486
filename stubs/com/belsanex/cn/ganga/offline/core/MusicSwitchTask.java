// Stand-in for the offline billing SDK's MusicSwitchTask (not served): sets the adapter's
// music flag.
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;

class MusicSwitchTask implements Runnable {
	private final boolean enable;
	private final Activity activity;

	MusicSwitchTask(boolean enable, Activity activity) {
		this.enable = enable;
		this.activity = activity;
	}

	public void run() {
		ChannelManager.getInstance().createBasicAdapter(activity, "SFCommonInterfaceAdapter").setMusicEnabled(activity, enable);
	}
}
