// Stand-in for the offline billing and sign-in SDK's APaymentUnity (not served): the user id
// that SFCommonSDKInterface.onInit registered for this device, 0 until then.
package com.belsanex.android.ahelper;

import android.content.Context;

public class APaymentUnity {
	public static final String PREFS = "belsanex_sdk";
	public static final String USER_ID = "user_id";

	public static long getUserId(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(USER_ID, 0);
	}
}
