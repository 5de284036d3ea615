package com.hyphenate.util;

import android.util.Log;

/** Stand-in for the Hyphenate IM SDK's log (the SDK can't be had here): the platform log. */
public final class EMLog {
    private EMLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
