// Stand-in for the offline billing SDK's SFGameExitListener (not served).
package com.belsanex.cn.ganga.offline.helper;

public interface SFGameExitListener {
	void onGameExit(boolean exit);
}
