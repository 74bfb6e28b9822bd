/*
 * Day-of-week codes numbered from 0 for Sunday through 6 for Saturday, one per day.
 */
package app.ui;

public class WeekDay {
    public static final int SUNDAY = 0;
    public static final int MONDAY = 1;
    public static final int TUESDAY = 2;
    public static final int WEDNESDAY = 3;
    public static final int THURSDAY = 4;
    public static final int FRIDAY = 5;
    public static final int SATURDAY = 6;
}
