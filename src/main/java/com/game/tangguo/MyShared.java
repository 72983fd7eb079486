/*
 * Persists game progress and settings in one SharedPreferences table behind a lazily created
 * singleton. getShared must be called first, because it fills the static preferences handle that
 * every instance method reads. Counters such as stars, lives and magic are added to rather than
 * overwritten. Level unlocks and per-level stars use keys built from the level number, and Load
 * seeds every default on the first run. GiftProps and SameCont compare the stored start date with
 * a date string in the getSystemTime format.
 */
package com.game.tangguo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyShared {
	private static MyShared myShared;
	private static SharedPreferences shared;

	/**
	 * Only the first call's context is used; later calls return the same instance without
	 * reopening the preferences.
	 */
	public static MyShared getShared(Context context) {
		if (myShared == null) {
			shared = context.getSharedPreferences(Constant.SHARED_TABLE,
					Context.MODE_PRIVATE);
			myShared = new MyShared();
		}
		return myShared;
	}

	public int getMagicTotal() {
		return shared.getInt(Constant.MAGIC_NUMBER, 0);
	}

	public void setMagicTotal(int number) {
		// Adds to the stored total rather than replacing it, so a total of 5 with number 2 becomes
		// 7, and a negative number subtracts; the other total setters work the same way.
		int magic_total = shared.getInt(Constant.MAGIC_NUMBER, 0);
		shared.edit().putInt(Constant.MAGIC_NUMBER, magic_total + number)
				.commit();
	}

	public int getStarTotal() {
		return shared.getInt(Constant.STARS_NUMBER, 0);
	}

	public void setStarTotal(int number) {
		int stars_total = shared.getInt(Constant.STARS_NUMBER, 0);
		shared.edit().putInt(Constant.STARS_NUMBER, stars_total + number)
				.commit();
	}

	// 设置开关声音
	public void setMusic(boolean bool) {
		// commit writes synchronously; its boolean result is ignored here and in the other
		// setters.
		shared.edit().putBoolean(Constant.MUSIC, bool).commit();
	}

	// 获取开关声音
	public boolean getMusic() {
		// Defaults to true, so music is on until it is switched off.
		return shared.getBoolean(Constant.MUSIC, true);
	}

	// 设置开关声音
	public void setSound(boolean bool) {
		shared.edit().putBoolean(Constant.SOUND, bool).commit();
	}

	// 获取开关声音
	public boolean getSound() {
		return shared.getBoolean(Constant.SOUND, true);
	}

	public void setLifeTotal(int number) {
		int life_number = shared.getInt(Constant.LIFE_NUMBER, 0);
		shared.edit().putInt(Constant.LIFE_NUMBER, life_number + number)
				.commit();
	}

	public int getLifeTotal() {
		return shared.getInt(Constant.LIFE_NUMBER, 0);
	}

	public boolean getSouLevel(int level) {
		// Unlock flags use the bare level number as key, so level 3 reads key "3"; Load pre-sets
		// "1" so the first level starts open.
		return shared.getBoolean(String.valueOf(level), false); // 是否开启
	}

	public void setSouLevel(int level) {
		shared.edit().putBoolean(String.valueOf(level), true).commit();
		return; // 记录开启
	}

	public void setLevelStar(int level, int star) {
		// The star count replaces the previous one for that level instead of adding to it, unlike
		// the totals.
		shared.edit().putInt("Star-" + level, star).commit();
		return;
	}

	public int getLevelStar(int level) {
		return shared.getInt("Star-" + level, 0);
	}

	public void setFreeTotal(int number) {
		int freeLife = shared.getInt(Constant.FREE_NUMBER, 0);
		shared.edit().putInt(Constant.FREE_NUMBER, freeLife + number).commit();
	}

	public int getFreeTotal() {
		return shared.getInt(Constant.FREE_NUMBER, 0);
	}

	public void setMode_One_Star(int number) {
		int stars_total = shared.getInt(Constant.MODE_ONE_STAR, 0);
		shared.edit().putInt(Constant.MODE_ONE_STAR, stars_total + number)
				.commit();
	}

	public int getMode_One_Star() {
		return shared.getInt(Constant.MODE_ONE_STAR, 0);
	}

	public void setMode_Two_Star(int number) {
		int stars_total = shared.getInt(Constant.MODE_TWO_STAR, 0);
		shared.edit().putInt(Constant.MODE_TWO_STAR, stars_total + number)
				.commit();
	}

	public int getMode_Two_Star() {
		return shared.getInt(Constant.MODE_TWO_STAR, 0);
	}

	public void setMode_Two() {
		shared.edit().putBoolean(Constant.MODE_TWO, true).commit();
	}

	public boolean getMode_Two() {
		return shared.getBoolean(Constant.MODE_TWO, false);
	}

	public void setMode_There_Star(int number) {
		int stars_total = shared.getInt(Constant.MODE_THERE_STAR, 0);
		shared.edit().putInt(Constant.MODE_THERE_STAR, stars_total + number)
				.commit();
	}

	public int getMode_There_Star() {
		return shared.getInt(Constant.MODE_THERE_STAR, 0);
	}

	public void setMode_There() {
		shared.edit().putBoolean(Constant.MODE_THERE, true).commit();
	}

	public boolean getMode_There() {
		return shared.getBoolean(Constant.MODE_THERE, false);
	}

	public String getSystemTime() {
		String restlt = null;
		// The yyyy-MM-dd pattern yields three dash-separated fields, which is the layout SameCont
		// splits and compares.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();// 获得系统时间.
		restlt = sDateFormat.format(date);// 时间转换

		return restlt;

	}

	public String getStartData() {
		return shared.getString(Constant.THAER_DATA, null);
	}

	public void setStartData(String data) {
		shared.edit().putString(Constant.THAER_DATA, data).commit();
	}

	// 获得程序第一次运行的标记
	public boolean getLoadStatus() {
		// Stays false until Load or setLoadStatus runs, either of which marks the first run as
		// done.
		return shared.getBoolean(Constant.LOAD, false);
	}

	// 设置程序已运行的标记
	public void setLoadStatus() {
		shared.edit().putBoolean(Constant.LOAD, true).commit();
	}

	// 离开游戏前记住游戏的状态
	public void setGameLoad() {

		shared.edit().putBoolean(Constant.GAME_LOAD, true).commit();
	}

	// 再重新进游戏时判断返回游戏状态的真值
	public boolean getGameLoad() {
		return shared.getBoolean(Constant.GAME_LOAD, false);
	}

	// 读档
	public boolean Load(Context context) {
		// On the first run every counter and flag is written in one commit, with lives starting at
		// 6 and magic at 1, and false is returned; later calls write nothing and return true.
		if (!this.getLoadStatus()) {
			shared.edit().putBoolean("1", true)
					.putBoolean(Constant.LOAD, true)
					.putBoolean(Constant.GAME_LOAD, false)
					.putInt(Constant.MAGIC_NUMBER, 1)
					.putInt(Constant.STARS_NUMBER, 0)
					.putInt(Constant.LIFE_NUMBER, 6)
					.putInt(Constant.FREE_NUMBER, 0)
					.putInt(Constant.MODE_ONE_STAR, 0)
					.putBoolean(Constant.MODE_TWO, false)
					.putInt(Constant.MODE_TWO_STAR, 0)
					.putBoolean(Constant.MODE_THERE, false)
					.putInt(Constant.MODE_THERE_STAR, 0)
					.putString(Constant.THAER_DATA, null).commit();
			return false;
		}

		return true;

	}

	public boolean GiftProps(String currentDate) {

		// When three fields match, the stored date is left unchanged and true is returned; with
		// fewer matches the current date is stored and false is returned.
		int count = SameCont(currentDate);

		if (count >= 3)
			return true;
		else
			setStartData(currentDate);
		return false;
	}

	public int SameCont(String currentDate) {
		String day = getStartData();

		int count = 0;
		// With no stored date the count stays 0. A field counts when the current field ends with
		// the stored one at the same position, so two identical dates in yyyy-MM-dd form score 3.
		if (day != null) {
			String[] cp = currentDate.split("-");
			String[] stringData = day.split("-");

			for (int i = 0; i < stringData.length; i++) {
				if (cp[i].endsWith(stringData[i]))
					count += 1;
			}

		}
		return count;
	}

	public boolean isOpenPoint(Activity act) {

		// The activity is not read; the result is true for every caller.
		return true;
	}

	public boolean isFullVersion() {
		return shared.getBoolean(Constant.GAME_FULL, false);
	}

	public void openFullVersion(int params) {
		// params is not read; this only delegates to the parameterless overload.
		this.openFullVersion();
	}

	public void openFullVersion() {

		shared.edit().putBoolean(Constant.GAME_FULL, true).commit();
	}

	public String getStr(String key) {
		// A missing key yields an empty string rather than null.
		return shared.getString(key, "");
	}
}
