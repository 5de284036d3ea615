/*
 * Hides a folder from the gallery, or announces a new file to it. Neither method reports failure.
 */
package com.wangjing.utilslibrary.file;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.IOException;

/**
 * The media library and the app's media folders.
 */
public final class MediaFileUtils {
    private MediaFileUtils() {
    }

    /** Puts a ".nomedia" file into the folder (making it), so the gallery skips it. */
    public static void createNoMediaFile(String dir) {
        File folder = new File(dir);
        if (!folder.exists()) {
            // If the folders can't be made, createNewFile below fails too, and that failure is
            // swallowed.
            folder.mkdirs();
        }
        File noMedia = new File(folder, ".nomedia");
        try {
            // createNewFile leaves an existing .nomedia untouched and returns false, so repeated
            // calls change nothing.
            noMedia.createNewFile();
        } catch (IOException ignored) {
            // the folder can't be written
        }
    }

    /** Tells the media library about a new file, so that the gallery shows it. */
    public static void notifyMediaAdd(Context context, String path) {
        // Passes the application context so the scan holds no activity. The scan runs
        // asynchronously with no completion callback.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
