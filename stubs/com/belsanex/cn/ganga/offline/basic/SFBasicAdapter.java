// Stand-in for the offline billing SDK's SFBasicAdapter (not served): the music flag, and the
// orders it has seen paid, none without a paying SDK.
package com.belsanex.cn.ganga.offline.basic;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class SFBasicAdapter {
	private boolean musicEnabled = true;
	private final Set<String> paidOrders = new HashSet<String>();

	public boolean isMusicEnabled(Activity activity) {
		return musicEnabled;
	}

	public void setMusicEnabled(Activity activity, boolean enabled) {
		musicEnabled = enabled;
	}

	public void onPaid(String orderId) {
		paidOrders.add(orderId);
	}

	public boolean isPaid(Activity activity, String orderId) {
		return paidOrders.contains(orderId);
	}
}
