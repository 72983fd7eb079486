/*
 * GameView implements these to freeze its countdown and settle an offer that is still waiting on a
 * payment.
 */
package com.game.tangguo;

/**
 * 活动暂停与恢复的监听器（CandyActivity.setStateMonitor）。
 */
public interface ActivityState {
	void act_pause();

	void act_resume();
}
