// Stand-in for the Umeng analytics SDK's MobclickAgent (not served): sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	/**
	 * Records nothing in this stub, unlike Umeng, which times the session.
	 */
	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
