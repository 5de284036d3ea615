/*
 * Keeps one JSON entry per thread in the settings store, keyed by a fixed prefix plus the thread
 * id. Reading parses the entry or returns null. insertViewState and the package-private save both
 * overwrite the whole entry for that id, so the last write wins.
 */
package com.wangjing.dbhelper.utils;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

/**
 * The stored reading positions of threads, one entry per thread id, kept in the app's
 * preferences as JSON.
 */
public final class ViewStateStore {
    /**
     * Package-private so that code in this package builds the same keys; thread 42 is stored under
     * "forum_view_state_42".
     */
    static final String KEY_PREFIX = "forum_view_state_";

    private ViewStateStore() {
    }

    /** The stored position of thread {@code tid}, or null if none was stored. */
    public static ForumViewStateEntity getViewState(int tid) {
        String json = SpUtils.getInstance().getString(KEY_PREFIX + tid, null);
        // An empty stored string is also treated as no position, so it is never handed to the JSON
        // parser.
        if (json == null || json.isEmpty()) {
            return null;
        }
        return JSON.parseObject(json, ForumViewStateEntity.class);
    }

    /** Stores a first position for thread {@code tid}. */
    public static void insertViewState(int tid, int scrollY, int page) {
        // Writes under the same key as save, so an entry already stored for tid is replaced rather
        // than kept.
        save(new ForumViewStateEntity(tid, scrollY, page));
    }

    /**
     * Package-private, so outside this package positions can be written only through
     * insertViewState or ForumViewStateDao.update.
     */
    static void save(ForumViewStateEntity entity) {
        SpUtils.getInstance().putString(KEY_PREFIX + entity.getTid(), JSON.toJSONString(entity));
    }
}
