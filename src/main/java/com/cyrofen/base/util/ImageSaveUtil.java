/*
 * saveImage copies from a web address or a file path into a new file in AppConfig.IMAGE_DIR, named
 * by the current milliseconds plus .jpg. The copy runs on its own thread. The new path on success,
 * or the exception message on any failure, is posted to the main thread.
 */
package com.cyrofen.base.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import config.AppConfig;

/**
 * Saves a picture (a local path or an http(s) address) into the app's picture folder
 * (AppConfig.IMAGE_DIR), off the main thread; the callback is answered on the main thread.
 */
public class ImageSaveUtil {

    public interface SaveCallback {
        void onError(String msg);

        void onSuccess(String msg);
    }

    public static void saveImage(final String url, final SaveCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File dir = new File(AppConfig.IMAGE_DIR);
                    // A folder that cannot be created takes the onError path like any other
                    // failure.
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new java.io.IOException("cannot create " + dir);
                    }
                    // For example, a clock reading of 12345 ms gives 12345.jpg.
                    String name = System.currentTimeMillis() + ".jpg";
                    final File target = new File(dir, name);
                    InputStream in = url.startsWith("http://") || url.startsWith("https://")
                            ? new URL(url).openStream()
                            : new java.io.FileInputStream(url.startsWith("file://") ? url.substring(7) : url);
                    // Naming in as a resource here closes it, even though it was opened before the
                    // try.
                    try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = input.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(target.getAbsolutePath());
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null message into the text null rather than
                            // passing null.
                            callback.onError(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }
}
