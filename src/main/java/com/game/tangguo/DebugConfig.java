package com.game.tangguo;

/**
 * 调试开关配置
 * 
 */
public class DebugConfig {

	/**
	 * Debug模式开关
	 */
	public static final boolean DEBUG = false;
}
