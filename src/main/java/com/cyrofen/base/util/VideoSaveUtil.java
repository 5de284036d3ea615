/*
 * Registers an existing video file in the shared media store by inserting a row with its absolute
 * path, a fixed MP4 MIME type and its file name. It then reports the outcome through the listener.
 */
package com.cyrofen.base.util;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import com.wangjing.utilslibrary.video.VideoUtils;

import java.io.File;

/** Puts a downloaded video into the device's gallery. */
public final class VideoSaveUtil {
    private VideoSaveUtil() {
    }

    public static void saveToGallery(Context context, String path, VideoUtils.OnSaveListener listener) {
        File file = new File(path);
        // A missing file reports onFail without touching the media store.
        if (!file.exists()) {
            listener.onFail();
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        try {
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            listener.onSuccess();
        } catch (RuntimeException e) {
            listener.onFail();
        }
    }
}
