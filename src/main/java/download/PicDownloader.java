/*
 * Runs one OkHttp request per download on OkHttp's threads and streams the body into a .part file
 * next to the target. The file is renamed to the target only when it is complete, so the target is
 * never written partially. Every listener call is posted, in order, to the main-thread handler.
 */
package download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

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
import okhttp3.ResponseBody;

/**
 * Downloads a picture (an original image) to a given file. The listener hears of it on the main
 * thread: start, progress in whole percent (100 once, at the end), then the path, or the failure.
 */
public final class PicDownloader {
    public static final PicDownloader INSTANCE = new PicDownloader();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    private PicDownloader() {
    }

    public void download(String url, String path, final DownloadListener listener) {
        // An empty url or path fails at once, without an onStart.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            main.post(() -> listener.onFailure("no address"));
            return;
        }
        final File target = new File(path);
        // onStart is posted before the request is queued, so it reaches the listener ahead of any
        // progress or result.
        main.post(listener::onStart);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                fail(listener, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Bytes go to target + ".part" first, and a failure deletes only this file.
                File part = new File(target.getPath() + ".part");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail(listener, "HTTP " + response.code());
                        return;
                    }
                    File dir = target.getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int reported = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Capped at 99, so 100 comes only after the rename. For example,
                            // contentLength 20000 read as 8192, 8192 and 3616 bytes gives 40, 81,
                            // then 99. An unknown length (-1) gives 0 throughout. done * 100 is
                            // computed as a long, so large files do not overflow.
                            int percent = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                            // Posting only when the value changes sends each percent at most once.
                            if (percent != reported) {
                                reported = percent;
                                final int p = percent;
                                main.post(() -> listener.onProgress(p));
                            }
                        }
                    }
                    // A failed rename goes through the catch below: the part file is deleted and
                    // onFailure is called.
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot save " + target);
                    }
                    main.post(() -> {
                        listener.onProgress(100);
                        listener.onSuccess(target.getAbsolutePath());
                    });
                } catch (IOException e) {
                    part.delete();
                    fail(listener, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private void fail(final DownloadListener listener, final String message) {
        main.post(() -> listener.onFailure(message));
    }
}
