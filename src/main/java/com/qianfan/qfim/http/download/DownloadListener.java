package com.qianfan.qfim.http.download;

import androidx.annotation.NonNull;

/** How downloading a message's file goes; the calls come on the main thread. */
public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onSuccess(@NonNull String localPath);

    void onFailure(@NonNull String error);
}
