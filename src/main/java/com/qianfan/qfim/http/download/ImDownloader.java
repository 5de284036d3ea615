/*
 * Fetches the file of a media message and records how the fetch goes in the message's JSON
 * content. The url comes from that content. The message is marked downloading before the transfer
 * starts, then marked done with the saved path, or failed, when PicDownloader calls back. Each
 * change rewrites the message's content text. Only the caller's start, success and failure
 * callbacks are forwarded, and progress is dropped.
 */
package com.qianfan.qfim.http.download;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.utilslibrary.ApplicationUtils;

import java.io.File;

import download.DownloadListener;
import download.PicDownloader;

/**
 * Downloads the file of an image, voice or video message (its content's url) into the app's cache,
 * and keeps the local path and the download status (1 downloading, 2 done, 3 failed) in the content.
 */
public final class ImDownloader {
    public static final ImDownloader INSTANCE = new ImDownloader();

    private ImDownloader() {
    }

    public void download(QfMessage message, DownloadListener listener) {
        // The content is parsed once, and every setStatus call changes this same object, so the
        // rewritten text keeps all of the original keys.
        JSONObject content = JSON.parseObject(message.getContent());
        String url = content == null ? null : content.getString("url");
        // A missing or empty url ends the call before onStart, so the listener sees a failure
        // without ever seeing a start.
        if (url == null || url.isEmpty()) {
            listener.onFailure("no file");
            return;
        }
        // The status is written before onStart, so a listener that reads the message at that point
        // finds it marked as downloading.
        setStatus(message, content, 1, null);
        listener.onStart();
        File dir = new File(ApplicationUtils.getApp().getCacheDir(), "im");
        // The message id prefix keeps two messages with the same file name apart. For example,
        // message m1 with a url ending in "a b.jpg" saves to im/m1_a_b.jpg.
        File target = new File(dir, message.getId() + "_" + fileName(url));
        PicDownloader.INSTANCE.download(url, target.getPath(), new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onSuccess(@NonNull String path) {
                setStatus(message, content, 2, path);
                listener.onSuccess(path);
            }

            @Override
            public void onFailure(@NonNull String error) {
                setStatus(message, content, 3, null);
                listener.onFailure(error);
            }
        });
    }

    private static String fileName(String url) {
        // With no slash, lastIndexOf gives -1, so the whole url is used. Characters such as ? & =
        // and spaces become underscores.
        return url.substring(url.lastIndexOf('/') + 1).replaceAll("[^\\w.-]", "_");
    }

    private static void setStatus(QfMessage message, JSONObject content, int status, String localPath) {
        content.put("download_status", status);
        if (localPath != null) {
            content.put("local_path", localPath);
        }
        // Only the message's content field changes. Nothing here writes the message to a store.
        message.setContent(content.toJSONString());
    }
}
