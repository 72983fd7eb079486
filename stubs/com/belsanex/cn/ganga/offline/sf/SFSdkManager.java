// Stand-in for the offline billing SDK's SFSdkManager (not served): one adapter for the
// platform, made by initialize().
package com.belsanex.cn.ganga.offline.sf;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;

public class SFSdkManager {
	private static SFSdkManager instance;
	private final SFBasicAdapter adapter = new SFBasicAdapter();

	public static void initialize() {
		if (instance == null)
			instance = new SFSdkManager();
	}

	public static SFSdkManager getInstance() {
		return instance;
	}

	public SFBasicAdapter createBasicAdapter(Activity activity, String name) {
		return adapter;
	}
}
