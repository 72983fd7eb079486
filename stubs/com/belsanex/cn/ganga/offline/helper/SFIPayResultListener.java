// Stand-in for the offline billing SDK's SFIPayResultListener (not served).
package com.belsanex.cn.ganga.offline.helper;

public interface SFIPayResultListener {
	void onCanceled(String pointCode);

	void onFailed(String pointCode);

	void onSuccess(String pointCode);
}
