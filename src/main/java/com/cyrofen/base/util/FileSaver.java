/*
 * Stores a true flag in SpUtils under file_saver_allowed_ followed by the type number; for
 * example, type 1 gives the key file_saver_allowed_1.
 */
package com.cyrofen.base.util;

import android.content.Context;

import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

/**
 * Remembers that the user allowed the app to save files of a kind to the device (type 1:
 * pictures and videos to the album), once the storage permission for it was granted.
 */
public final class FileSaver {
    /**
     * Package-private, so other classes in this package can build the same key.
     */
    static final String KEY_PREFIX = "file_saver_allowed_";

    private FileSaver() {
    }

    public static void save(Context context, int type) {
        SpUtils.getInstance().putBoolean(KEY_PREFIX + type, true);
    }
}
