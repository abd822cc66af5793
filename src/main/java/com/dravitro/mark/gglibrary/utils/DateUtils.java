/*
 * Formats a Date with a SimpleDateFormat pattern, and turns a count of seconds into a zero-padded
 * HH:mm:ss string using getHour, getMinute and getSecond.
 */
package com.dravitro.mark.gglibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	public static class Format {

		public static int TYPE_TIMER_001 = 1;
	}

	public static String formatDate(Date date, String pattern)
	{
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(date);
	}

	public static String formatCustom(int second, int type)
	{
		// The type argument never affects the result. Hours are not capped at 24: 3725 seconds
		// gives 1, 2 and 5, so "01:02:05", while 90000 gives "25:00:00".
		String rtn = "";
		int hour = getHour(second);
		int minute = getMinute(second);
		int sec = getSecond(second);
		String timeH = "";
		if (hour < 10)
		{
			timeH += "0" + hour;
		} else
		{
			timeH += hour;
		}
		String timeM = "";
		if (minute < 10)
		{
			timeM += "0" + minute;
		} else
		{
			timeM += minute;
		}
		String timeS = "";
		if (sec < 10)
		{
			timeS += "0" + sec;
		} else
		{
			timeS += sec;
		}
		rtn = timeH + ":" + timeM + ":" + timeS;
		return rtn;
	}

	public static int getHour(int second)
	{
		return second / 60 / 60;
	}

	public static int getMinute(int second)
	{
		// Drops whole hours first, then whole minutes: 3725 % 3600 is 125, and 125 / 60 is 2.
		return second % 3600 / 60;
	}

	public static int getSecond(int second)
	{
		return second % 3600 % 60;
	}

}
