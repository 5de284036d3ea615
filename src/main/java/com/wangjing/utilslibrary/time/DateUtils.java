/*
 * Formats and parses dates in the device's default locale and time zone. Each call makes its own
 * SimpleDateFormat, so no formatter is shared across threads. getConstellation splits its text by
 * hand and reads only the month and day.
 */
package com.wangjing.utilslibrary.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Parts of a date, from milliseconds since the epoch; today, timestamps and star signs.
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

    /** Now, in the given pattern (e.g. "yyyy/MM/dd"). */
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * A date "yyyy/MM/dd" (or "yyyy-MM-dd") as seconds since the epoch, in text; "0" if it can't
     * be read.
     */
    public static String toTimestamp(String date) {
        try {
            // Dashes become slashes so that both separators parse with one pattern. The format is
            // lenient by default, so a month 13 rolls over into the next year instead of failing.
            Date parsed = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(date.replace("-", "/"));
            // getTime is in milliseconds, and dividing by 1000 drops the remainder, so 1500 ms
            // gives 1.
            return String.valueOf(parsed.getTime() / 1000);
        } catch (Exception e) {
            // A null date throws in replace and is caught here too, so it gives "0".
            return "0";
        }
    }

    /**
     * For each month, the day on which the next sign begins. CONSTELLATIONS has 13 entries, the
     * last repeating the first, so index month still works for December.
     */
    private static final int[] CONSTELLATION_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /** The star sign of a birthday "yyyy-MM-dd" (or "yyyy/MM/dd"); empty if it can't be read. */
    public static String getConstellation(String date) {
        if (date == null) {
            return "";
        }
        // Only the second and third parts are read, so the year can be any text, while "1990-1"
        // has two parts and returns "".
        String[] parts = date.replace("/", "-").split("-");
        if (parts.length < 3) {
            return "";
        }
        try {
            int month = Integer.parseInt(parts[1].trim());
            int day = Integer.parseInt(parts[2].trim());
            if (month < 1 || month > 12) {
                return "";
            }
            // Before the start day the month's own entry [month - 1] applies, and from the start
            // day on the entry [month]. Month 1, day 25: 25 ≥ 20 gives CONSTELLATIONS[1]. Month
            // 12, day 25: 25 ≥ 22 gives CONSTELLATIONS[12], the same as [0].
            return day < CONSTELLATION_START_DAY[month - 1] ? CONSTELLATIONS[month - 1] : CONSTELLATIONS[month];
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
