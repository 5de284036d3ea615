package com.qianfan.qfim.http.download;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.utilslibrary.ApplicationUtils;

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

/**
 * Downloads the file of an image, voice or video message (its content's url) into the app's cache,
 * and keeps the local path and the download status (1 downloading, 2 done, 3 failed) in the content.
 */
public final class ImDownloader {
    public static final ImDownloader INSTANCE = new ImDownloader();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    private ImDownloader() {
    }

    public void download(QfMessage message, DownloadListener listener) {
        JSONObject content = JSON.parseObject(message.getContent());
        String url = content == null ? null : content.getString("url");
        if (url == null || url.isEmpty()) {
            listener.onFailure("no file");
            return;
        }
        setStatus(message, content, 1, null);
        listener.onStart();
        File dir = new File(ApplicationUtils.getApp().getCacheDir(), "im");
        dir.mkdirs();
        File target = new File(dir, message.getId() + "_" + fileName(url));
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main.post(() -> {
                    setStatus(message, content, 3, null);
                    listener.onFailure(String.valueOf(e.getMessage()));
                });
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
                main.post(() -> {
                    setStatus(message, content, 2, target.getAbsolutePath());
                    listener.onSuccess(target.getAbsolutePath());
                });
            }
        });
    }

    private static String fileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1).replaceAll("[^\\w.-]", "_");
    }

    private static void setStatus(QfMessage message, JSONObject content, int status, String localPath) {
        content.put("download_status", status);
        if (localPath != null) {
            content.put("local_path", localPath);
        }
        message.setContent(content.toJSONString());
    }
}
