/*
 * File helpers for the app's caches and downloads. deleteDir and clearCache share one recursive
 * delete that removes a folder's children before the folder itself. download names the target file
 * after the URL's last path segment and may reuse a file already there. Otherwise it fetches the
 * URL with an OkHttp client from RetrofitUtils and streams the body to disk. Every outcome,
 * success or error, is posted through one main-looper Handler.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.ActivityUtil;

import net.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's files on disk: folders of cached files that can be emptied (deleteDir, clearCache:
 * the app's cache folder) and downloads of a file into a folder (download).
 */
public final class CacheUtil {
    private static final CacheUtil INSTANCE = new CacheUtil();
    /**
     * One main-looper Handler is shared by all callbacks, so callers may touch views inside them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CacheUtil() {
    }

    public static CacheUtil getInstance() {
        return INSTANCE;
    }

    /** Deletes the folder at path and everything in it; nothing when it is not there. */
    public static boolean deleteDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // A missing path gives false. Otherwise the result says only whether the top file was
        // deleted. If a child could not be deleted, the folder stays non-empty, so File.delete on
        // it fails as well.
        if (!file.exists()) {
            return false;
        }
        // listFiles is null for a plain file, so a file goes straight to its own delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** Empties the app's cache folder. */
    public void clearCache() {
        Context context = ActivityUtil.getApplicationContext();
        if (context == null) {
            return;
        }
        // Only the contents are deleted; the cache folder itself stays.
        File[] children = context.getCacheDir().listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    /**
     * Downloads url into the folder dir, under the url's file name. useSaved: a file of that name
     * already in dir is the result, nothing is downloaded. id comes back in onError. The callback
     * gets the saved file's path, on the main thread.
     */
    public static void download(Context context, boolean useSaved, String url, final int id, String dir,
                                final FileCallback<String> callback) {
        // Request.Builder.url throws for a URL that is not http or https, before any callback is
        // reached.
        final Request request = new Request.Builder().url(url).build();
        String name = request.url().pathSegments().isEmpty() ? "" : request.url().pathSegments().get(request.url().pathSegments().size() - 1);
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(url.hashCode());
        }
        final File target = new File(dir, name);
        // An empty file is not reused; it is downloaded again.
        if (useSaved && target.exists() && target.length() > 0) {
            MAIN.post(() -> callback.onSuccess(target.getAbsolutePath()));
            return;
        }
        // Each download builds a new client from the RetrofitUtils builder, and its callbacks run
        // on OkHttp's threads, hence the posts to MAIN.
        RetrofitUtils.getInstance().newClientBuilder().build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports the same request and id as a failed write does.
                MAIN.post(() -> callback.onError(request, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the thrown
                // IOException.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File folder = target.getParentFile();
                    // Failing to create the folder is an error only when the folder is still
                    // missing afterwards.
                    if (folder != null && !folder.exists() && !folder.mkdirs()) {
                        throw new IOException("cannot create " + folder);
                    }
                    // Writes straight to the target, so an existing file of that name is
                    // overwritten.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    MAIN.post(() -> callback.onSuccess(target.getAbsolutePath()));
                } catch (IOException e) {
                    // The partly written file is removed, so a later useSaved call does not take
                    // it as a complete download.
                    target.delete();
                    MAIN.post(() -> callback.onError(request, e, id));
                }
            }
        });
    }
}
