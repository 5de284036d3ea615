/*
 * Encodes a bitmap as JPEG into a file, making its parent folders first, and can recycle the
 * bitmap afterwards.
 */
package com.wangjing.utilslibrary.image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to files.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Writes the bitmap as a JPEG of the quality; recycles it afterwards when asked. */
    public static boolean writeBitmapToFile(Bitmap bitmap, File file, int quality, boolean recycle) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        // If the folders can't be made, the FileOutputStream below throws and false is returned.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality goes straight to compress, which reads it as 0..100 and returns false
            // when encoding fails.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            // finally runs on every path after the null check, so with recycle the bitmap is
            // recycled even when writing failed. Callers must not draw it afterwards.
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /** Writes the bitmap as writeBitmapToFile does and returns the file's path, or null when that failed. */
    public static String saveToFile(Bitmap bitmap, File file, int quality, boolean recycle) {
        // file is non-null whenever the write returned true, so getAbsolutePath is only reached in
        // that case.
        return writeBitmapToFile(bitmap, file, quality, recycle) ? file.getAbsolutePath() : null;
    }
}
