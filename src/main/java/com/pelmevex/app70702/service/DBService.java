package com.pelmevex.app70702.service;

import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

/**
 * Remembers which feed entries the user has opened, so the feed shows their titles as read.
 * Each read entry id is kept as a flag in the app's settings store. The first commit lacks this
 * class.
 */
public class DBService {

    private static final String KEY_PREFIX = "new_read_";

    /** Marks the entry with this id as read. */
    public static void insertNewReadEntity(String id) {
        SpUtils.getInstance().putBoolean(KEY_PREFIX + id, true);
    }

    /** Whether the entry with this id was opened before. */
    public static boolean getNewHasRead(String id) {
        return SpUtils.getInstance().getBoolean(KEY_PREFIX + id, false);
    }
}
