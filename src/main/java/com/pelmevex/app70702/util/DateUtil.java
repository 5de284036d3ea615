/*
 * Keeps the day as yyyy-MM-dd text in the app's shared preferences, one entry per key.
 */
package com.pelmevex.app70702.util;

import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates kept under a key, so a guide is shown at most once a day.
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * Whether the guide stored under key was already shown today. When it was not, today is stored
     * under key, since the caller shows the guide now.
     */
    public static boolean hasShowNotiGuide(String key) {
        // The day is taken in the device's time zone. Two calls on one day give false and then
        // true. The first call on the next day gives false again, because the stored text no
        // longer matches.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (today.equals(SpUtils.getInstance().getString(key, ""))) {
            return true;
        }
        SpUtils.getInstance().putString(key, today);
        return false;
    }
}
