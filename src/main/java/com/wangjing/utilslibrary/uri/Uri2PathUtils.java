/*
 * Turns a Uri into a file path: file Uris give their path directly, other Uris are asked for their
 * media data column through the content resolver, and the Uri's own path is the fallback whenever
 * that lookup gives nothing or throws.
 */
package com.wangjing.utilslibrary.uri;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a content or file Uri.
 */
public final class Uri2PathUtils {
    private Uri2PathUtils() {
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException ignored) {
            // no such column for this provider
        }
        // Reached for a null or empty cursor, a missing column or a caught failure; for a content
        // Uri this is only its path segment, which need not name a real file.
        return uri.getPath();
    }
}
