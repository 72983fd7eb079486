// Stand-in for the offline billing SDK's NoticeTask (not served): the SDK's notice screen is
// not rebuilt; a toast names the notice.
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;
import android.widget.Toast;

class NoticeTask implements Runnable {
	private final Activity activity;
	private final String noticeId;

	NoticeTask(Activity activity, String noticeId) {
		this.activity = activity;
		this.noticeId = noticeId;
	}

	public void run() {
		Toast.makeText(activity, "公告 " + noticeId, Toast.LENGTH_SHORT).show();
	}
}
