/*
 * A GregorianCalendar that reads and writes fields with one-based months and formats itself with
 * SimpleDateFormat. Built through the implicit constructor, it starts at the current time, so
 * setDate changes only year, month and day and keeps the time of day.
 */
package hsh.Java.jb;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public class CalendarDate extends GregorianCalendar {

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    // months are exposed one-based, unlike Calendar's zero-based months
    public int getField(int which) {
        int result = -1;

        try {
            result = get(which);
            // Calendar stores January as 0, so it is read back as 1.
            if (which == CalendarFields.MONTH) {
                ++result;
            }
        } catch (Exception e) {
        }

        return result;
    }

    public void setField(int which, int value) {
        // Month 3 from the caller is stored as Calendar value 2.
        if (which == CalendarFields.MONTH) {
            set(which, value - 1);
        } else {
            set(which, value);
        }
    }

    /**
     * Fields are set leniently by default, so month 2 with day 31 rolls over into March when the
     * time is next computed.
     */
    public void setDate(int year, int month, int day) {
        setField(CalendarFields.YEAR, year);
        setField(CalendarFields.MONTH, month);
        setField(CalendarFields.DAY_OF_MONTH, day);
    }

    public String format(String pattern) {
        // A new formatter is built on each call, so a bad pattern throws IllegalArgumentException
        // straight to the caller.
        SimpleDateFormat format = new SimpleDateFormat(pattern);

        return format.format(getTime());
    }
}
