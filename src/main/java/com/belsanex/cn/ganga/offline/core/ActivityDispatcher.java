/*
 * Static entry points for game-side SDK actions, most of which wrap their arguments in a task and
 * post it to the given activity's UI thread with runOnUiThread, so they can be called from any
 * thread and the work runs later. Adapter lookups go to ChannelManager or SFSdkManager, always by
 * the name "SFCommonInterfaceAdapter", and SFSdkManager.initialize() runs before each
 * SFSdkManager.getInstance() call.
 */
package com.belsanex.cn.ganga.offline.core;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Method;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.belsanex.cn.ganga.offline.sf.SFSdkManager;

public class ActivityDispatcher {
	public long sessionId;
	public int retryCount;

	/**
	 * Strips braces and hyphens, then parses the rest as hex. Null yields 0, and an empty string
	 * after stripping makes parseLong throw NumberFormatException. Inputs of 16 or more characters
	 * use only the first 16 digits, read as two 8-digit halves, so a value with the top bit set
	 * still fits even though Long.parseLong would reject it as overflow. For example,
	 * "0000000a0000000b" gives high 0xa and low 0xb, so the result is 0x0000000a0000000b.
	 */
	public static long parseHexLong(String s) {
		if (s == null)
			return 0l;

		s = s.replace("{", "");
		s = s.replace("}", "");
		s = s.replace("-", "");

		long code = 0l;

		if (s.length() < 16) {
			code = Long.parseLong(s, 16);
		} else {
			long high = Long.parseLong(s.substring(0, 8), 16);
			long low = Long.parseLong(s.substring(8, 16), 16);
			code = (high << 32);
			code |= low;
		}

		return code;
	}

	/**
	 * Loads Builder through the context's class loader and invokes its static no-argument
	 * getSafeName. Any Throwable, including a missing class or method, is swallowed and null is
	 * returned.
	 */
	public static String loadSafeName(Context context) {
		String safeName = null;
		try {
			ClassLoader loader = context.getClassLoader();
			Class<?> builder = loader
					.loadClass("com.belsanex.cn.ganga.offline.builder.Builder");

			Method method = builder.getMethod("getSafeName");
			safeName = (String) method.invoke(null);

		} catch (Throwable exception) {
		}

		return safeName;
	}

	public static void runInitTask(final Activity activity) {
		activity.runOnUiThread(new InitTask(activity));
	}

	public static void exitGame(Activity activity,
			SFGameExitListener exitListener) {
		activity.runOnUiThread(new ExitTask(activity, exitListener));
	}

	public static void payOrder(Activity activity, String channelUserId,
			int gameId, String channelId, String serverId,
			SFIPayResultListener listener) {
		activity.runOnUiThread(new PayOrderTask(activity, channelUserId,
				gameId, channelId, serverId, listener));
	}

	public static void startPay(Activity activity, String orderId,
			SFIPayResultListener listener) {
		// The pay task is posted only while SFUtilsInterface.ip() is false, and sp(true) runs
		// first, so later calls are dropped until ip() reads false again.
		if (!SFUtilsInterface.ip()) {
			SFUtilsInterface.sp(true);
			activity.runOnUiThread(new StartPayTask(activity, orderId, listener));
		}
	}

	public static void setMusicEnabled(Activity activity, boolean enable) {
		activity.runOnUiThread(new MusicSwitchTask(enable, activity));
	}

	public static boolean checkPaid(Activity activity, String orderId) {
		return ChannelManager.getInstance()
				.createPayAdapter(activity, "SFCommonInterfaceAdapter")
				.isPaid(activity, orderId);
	}

	static SFBasicAdapter createBasicAdapter(Activity activity,
			boolean isSfPlatform) {
		SFBasicAdapter adapter = null;

		// The SF branch must call initialize() before getInstance(); the channel branch needs no
		// setup step.
		if (isSfPlatform) {
			SFSdkManager.initialize();
			adapter = SFSdkManager.getInstance().createBasicAdapter(
					activity, "SFCommonInterfaceAdapter");
		} else {
			adapter = ChannelManager.getInstance().createBasicAdapter(
					activity, "SFCommonInterfaceAdapter");
		}

		return adapter;
	}

	public static void showUserCenter(Activity activity) {
		activity.runOnUiThread(new UserCenterTask(activity));
	}

	public static void showNotice(Activity activity, String noticeId) {
		activity.runOnUiThread(new NoticeTask(activity, noticeId));
	}

	public static void showMoreGames(Activity activity) {
		activity.runOnUiThread(new MoreGamesTask(activity));
	}

	public static boolean isMusicEnabled(Activity activity) {
		SFBasicAdapter adapter = createBasicAdapter(activity, false);
		if (adapter != null) {
			return adapter.isMusicEnabled(activity);
		}

		// With no adapter, music counts as enabled.
		return true;
	}

	public static void showQuitDialog(Activity activity) {
		activity.runOnUiThread(new QuitDialogTask(activity));
	}

	// True when the channel's basic adapter is the same instance as the SF platform's one.
	static boolean isSfAdapter(Activity activity) {
		SFBasicAdapter adapter = ChannelManager.getInstance().createBasicAdapter(
				activity, "SFCommonInterfaceAdapter");
		SFSdkManager.initialize();
		return adapter == SFSdkManager.getInstance().createBasicAdapter(
				activity, "SFCommonInterfaceAdapter");
	}
}
