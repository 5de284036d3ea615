/*
 * Picks a date pattern by comparing the time's year and day of year with the current ones in the
 * default time zone.
 */
package com.pelmevex.app70702.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The time labels of the chat rows: the time of day for today, with the date before. */
public final class ChatTimeUtils {
    private ChatTimeUtils() {
    }

    public static String formatTime(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        // Example: a time from another year shows the year, month, day and time. Yesterday in the
        // same year shows the month, day and time. Any time on today's date, even a later one,
        // shows only hours and minutes.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
