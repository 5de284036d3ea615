/*
 * A single shared list of recent user actions. record stamps each action with the local time and
 * drops the oldest entries past the limit. getRecords hands out a copy, and clear empties the
 * list. All three methods lock the one instance, so records from different threads keep the order
 * in which they arrived.
 */
package com.cyrofen.base.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the user's last steps (e.g. "相册选择图片完成,点击了完成按钮"), each with its time, so a
 * log or error report can say what led up to it. Holds the newest 100.
 */
public final class ActionRecorder {

    private static final int MAX_RECORDS = 100;
    private static final ActionRecorder INSTANCE = new ActionRecorder();

    private final LinkedList<String> records = new LinkedList<>();

    private ActionRecorder() {
    }

    public static ActionRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void record(String action) {
        // A new formatter on every call, so no formatter instance is shared across threads.
        // Locale.CHINA fixes the digits and separators whatever the device locale is.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        records.addLast(time + " " + action);
        // This is a loop rather than one removal, so the list never holds more than MAX_RECORDS
        // entries. For example, the 101st record evicts the oldest one.
        while (records.size() > MAX_RECORDS) {
            records.removeFirst();
        }
    }

    /** The kept steps, oldest first. */
    public synchronized List<String> getRecords() {
        // Returns a copy, so callers can iterate over it while other threads keep recording.
        return new ArrayList<>(records);
    }

    public synchronized void clear() {
        records.clear();
    }
}
