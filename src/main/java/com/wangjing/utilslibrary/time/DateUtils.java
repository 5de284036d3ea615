package com.wangjing.utilslibrary.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parts of a date, from milliseconds since the epoch.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /** The month, two digits: "03". */
    public static String getMonths(long millis) {
        return new SimpleDateFormat("MM", Locale.getDefault()).format(new Date(millis));
    }

    /** The day of the month, two digits: "07". */
    public static String getDays(long millis) {
        return new SimpleDateFormat("dd", Locale.getDefault()).format(new Date(millis));
    }
}
