/*
 * Field numbers matching java.util.Calendar's, so CalendarDate can pass them straight to
 * Calendar's get and set.
 */
package hsh.Java.jb;

public class CalendarFields {

    public static final int YEAR = 1;
    public static final int MONTH = 2;
    public static final int DAY_OF_MONTH = 5;
    public static final int HOUR_OF_DAY = 11;
    public static final int MINUTE = 12;
    public static final int SECOND = 13;
    public static final int MILLISECOND = 14;
}
