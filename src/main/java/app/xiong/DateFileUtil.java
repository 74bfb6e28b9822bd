/*
 * Subclass of DateUtils that adds getDefaultDateRange, a second name for the inherited
 * getCurrentDateRange.
 */
package app.xiong;

import qmjz.qmsoft.xiong.DateUtils;

/**
 * The name the windows use for qmjz.qmsoft.xiong.DateUtils.
 */
public class DateFileUtil extends DateUtils {

	// 默认日期范围: 按参数104(本日/本月/本年)取当前的日期范围
	public static String getDefaultDateRange() {
		return getCurrentDateRange();
	}
}
