package com.cyrofen.base.util;

import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;

import download.DownloadListener;
import download.PicDownloader;

/** Saves a picture from its address into the pictures folder; the callback comes on the main thread. */
public final class ImageSaver {

    public interface SaveCallback {
        void onSuccess(String path);

        void onError(String error);
    }

    private ImageSaver() {
    }

    public static void save(String url, SaveCallback callback) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File target = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            PicDownloader.INSTANCE.download(url, target.getPath(), new DownloadListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int percent) {
                }

                @Override
                public void onSuccess(@NonNull String path) {
                    callback.onSuccess(path);
                }

                @Override
                public void onFailure(@NonNull String message) {
                    callback.onError(message);
                }
            });
        } catch (IllegalArgumentException e) {
            callback.onError(String.valueOf(e.getMessage()));
        }
    }
}
