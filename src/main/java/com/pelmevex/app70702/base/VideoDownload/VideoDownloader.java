/*
 * Singleton that turns a video address into a local file path through a DownloadCallback. HTTP
 * addresses are cached under cacheDir/video by the MD5 of the URL, so a repeat request finds the
 * finished file. A download streams into a .part file on OkHttp's background thread and is renamed
 * into place only when complete, so a half-written file is never taken for a cached one.
 */
package com.pelmevex.app70702.base.VideoDownload;

import android.text.TextUtils;

import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.encrypt.MD5Utils;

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
import okhttp3.ResponseBody;

/**
 * Downloads a video to the app's cache, once: a video already there, or a local path, is handed
 * back at once.
 */
public final class VideoDownloader {

    private static final VideoDownloader INSTANCE = new VideoDownloader();

    private final OkHttpClient client = new OkHttpClient();

    private VideoDownloader() {
    }

    public static VideoDownloader getInstance() {
        return INSTANCE;
    }

    public void loadVideo(String url, final DownloadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onDownloadFailure("no video address");
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            callback.onDownloadSuccess(url.startsWith("file://") ? url.substring("file://".length()) : url);
            return;
        }
        File dir = new File(ApplicationUtils.getApp().getCacheDir(), "video");
        final File target = new File(dir, MD5Utils.getCode(url) + ".mp4");
        // A zero-length file counts as missing and is downloaded again.
        if (target.isFile() && target.length() > 0) {
            callback.onDownloadSuccess(target.getAbsolutePath());
            return;
        }
        dir.mkdirs();
        Call call = client.newCall(new Request.Builder().url(url).build());
        // The call is handed out before it is enqueued, so the caller can cancel it; a cancel then
        // ends in onCancel, not onDownloadFailure.
        callback.onStartDownload(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    callback.onCancel();
                } else {
                    callback.onDownloadFailure(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                File part = new File(target.getPath() + ".part");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        callback.onDownloadFailure("HTTP " + response.code());
                        return;
                    }
                    // contentLength() is -1 when the server sends no length, so progress can carry
                    // a total of -1.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Reported after every buffer of up to 8192 bytes with done false; the
                            // true report comes only after the rename.
                            callback.onDownloadProgress(done, total, false);
                        }
                    }
                    // A failed rename throws into the same catch as read errors, so the .part file
                    // is deleted either way.
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot save " + target);
                    }
                    callback.onDownloadProgress(done, total, true);
                    callback.onDownloadSuccess(target.getAbsolutePath());
                } catch (IOException e) {
                    part.delete();
                    if (call.isCanceled()) {
                        callback.onCancel();
                    } else {
                        callback.onDownloadFailure(String.valueOf(e.getMessage()));
                    }
                }
            }
        });
    }
}
