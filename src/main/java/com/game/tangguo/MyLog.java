/*
 * Both methods have empty bodies, so every logging call is discarded.
 */
package com.game.tangguo;

public class MyLog {
	public static void d(String tag, String message, Throwable throwable) {
	}
	
	public static void d(String tag, String message) {
	}
}
