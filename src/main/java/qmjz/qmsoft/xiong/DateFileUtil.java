package qmjz.qmsoft.xiong;

/**
 * The name this package uses for qmjz.qmsoft.xiong.DateUtils.
 */
public class DateFileUtil extends DateUtils {
}
