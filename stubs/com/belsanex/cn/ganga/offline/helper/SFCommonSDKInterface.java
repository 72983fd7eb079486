// Stand-in for the offline billing and sign-in SDK's SFCommonSDKInterface (not served).
// onInit registers the device on the main Looper with a random positive user id, kept in the
// app's preferences. pay shows no billing and answers unpaid (onFailed); only a test's own
// call to setPayAnswer(true) makes it answer paid.
package com.belsanex.cn.ganga.offline.helper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.belsanex.android.ahelper.APaymentUnity;

import java.security.SecureRandom;

public class SFCommonSDKInterface {
	private static boolean paid;

	public static void setPayAnswer(boolean pays) {
		paid = pays;
	}

	public static void onInit(final Activity activity) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				SharedPreferences p = activity.getSharedPreferences(APaymentUnity.PREFS, Activity.MODE_PRIVATE);
				if (p.getLong(APaymentUnity.USER_ID, 0) == 0)
					p.edit().putLong(APaymentUnity.USER_ID, 1 + new SecureRandom().nextInt(Integer.MAX_VALUE)).commit();
			}
		});
	}

	public static void pay(Activity activity, String pointCode, SFIPayResultListener listener) {
		if (paid)
			listener.onSuccess(pointCode);
		else
			listener.onFailed(pointCode);
	}
}
