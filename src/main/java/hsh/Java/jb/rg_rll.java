package hsh.Java.jb;

/**
 * 日历类: the builder names of CalendarDate's members.
 */
public class rg_rll extends CalendarDate {

	// 取字段, months one-based
	public int rg_n46260(int which) {
		return getField(which);
	}

	// 格式化
	public String rg_n46321(String pattern) {
		return format2(pattern);
	}
}
