package com.umeng.umcrash;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Umeng's crash reporting (UMCrash, not served: it sends reports to Umeng). Custom
 * logs are kept in memory (the latest 100) and written to the Android log under their type.
 */
public class UMCrash {
    private static final int MAX = 100;
    private static final List<String> logs = new ArrayList<>();

    public static synchronized void generateCustomLog(String content, String type) {
        Log.e("UMCrash", type + ": " + content);
        logs.add(type + ": " + content);
        while (logs.size() > MAX) {
            logs.remove(0);
        }
    }

    public static synchronized List<String> getCustomLogs() {
        return Collections.unmodifiableList(new ArrayList<>(logs));
    }
}
