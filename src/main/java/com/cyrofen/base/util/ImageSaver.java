package com.cyrofen.base.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Saves a picture from its address into the pictures folder; the callback comes on the main thread. */
public final class ImageSaver {

    public interface SaveCallback {
        void onSuccess(String path);

        void onError(String error);
    }

    private static final OkHttpClient client = new OkHttpClient();

    private ImageSaver() {
    }

    public static void save(String url, SaveCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File target = new File(dir, System.currentTimeMillis() + ".jpg");
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onError(String.valueOf(e.getMessage()));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response r = response; InputStream in = r.body().byteStream();
                     OutputStream out = new FileOutputStream(target)) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                main.post(() -> callback.onSuccess(target.getAbsolutePath()));
            }
        });
    }
}
