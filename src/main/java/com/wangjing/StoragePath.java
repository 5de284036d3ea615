/*
 * Names the shared movies folder in two forms: as a path relative to the media store and as an
 * absolute file path. Both end in the separator, so a file name can be appended directly. The
 * absolute form is computed once, when the class loads.
 */
package com.wangjing;

import android.os.Environment;

import java.io.File;

/** Where saved media go in the shared storage. */
public final class StoragePath {
    /** The shared videos folder, relative to the storage root (the media store's RELATIVE_PATH, Android Q on). */
    public static final String PublicVideoPath = Environment.DIRECTORY_MOVIES + File.separator;
    /** The same folder as a file path (before Android Q). */
    public static final String PublicOldVideoPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath() + File.separator;

    private StoragePath() {
    }
}
