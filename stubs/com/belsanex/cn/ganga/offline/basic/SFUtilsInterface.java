// Stand-in for the offline billing SDK's SFUtilsInterface (not served): the "a payment is
// running" flag, ip() to read it and sp() to set it.
package com.belsanex.cn.ganga.offline.basic;

public class SFUtilsInterface {
	private static boolean paying;

	public static boolean ip() {
		return paying;
	}

	public static void sp(boolean value) {
		paying = value;
	}
}
