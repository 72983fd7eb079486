package com.game.tangguo;

/**
 * 加载进度的监听器：start 和 finish 的参数 1 为加载，2 为卸载。
 */
public interface ILoadMonitor {
	void start(int num);

	void finish(int num);
}
