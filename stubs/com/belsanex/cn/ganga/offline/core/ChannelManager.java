// Stand-in for the offline billing SDK's ChannelManager (not served): the channel here is the
// SDK's own platform, so its adapters are SFSdkManager's.
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;
import com.belsanex.cn.ganga.offline.sf.SFSdkManager;

public class ChannelManager {
	private static final ChannelManager instance = new ChannelManager();

	public static ChannelManager getInstance() {
		return instance;
	}

	public SFBasicAdapter createBasicAdapter(Activity activity, String name) {
		SFSdkManager.initialize();
		return SFSdkManager.getInstance().createBasicAdapter(activity, name);
	}

	public SFBasicAdapter createPayAdapter(Activity activity, String name) {
		return createBasicAdapter(activity, name);
	}
}
