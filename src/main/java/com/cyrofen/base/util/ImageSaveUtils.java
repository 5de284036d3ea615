/*
 * Runs synchronously on the caller's thread. It checks that the file exists and is not empty,
 * starts a media scan as image/jpeg, and reports the same path back.
 */
package com.cyrofen.base.util;

import android.media.MediaScannerConnection;

import com.wangjing.utilslibrary.ApplicationUtils;

import java.io.File;

/**
 * Puts a saved picture into the phone's gallery (the media scanner takes it in) and reports its
 * path; a picture that was not written is reported as an error.
 */
public class ImageSaveUtils {
    public interface SaveCallback {
        void onSuccess(String path);

        void onError(String e);
    }

    public static void saveImage(String path, SaveCallback callback) {
        File file = new File(path);
        // A missing file, a directory or an empty file reports 保存失败 and is not scanned.
        if (!file.isFile() || file.length() == 0) {
            callback.onError("保存失败");
            return;
        }
        MediaScannerConnection.scanFile(ApplicationUtils.getApp(), new String[]{path}, new String[]{"image/jpeg"}, null);
        // Success is reported without waiting for the scan to finish.
        callback.onSuccess(path);
    }
}
