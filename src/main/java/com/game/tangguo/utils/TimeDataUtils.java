/*
 * Formats the current moment as year-month-day in the JVM's default time zone.
 */
package com.game.tangguo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeDataUtils {
	/** 今天的日期，如 "2015-06-30" */
	public static String getY_M_D() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}
}
