/*
 * Runnable that DownloadCallback posts one second after a download reaches 100%. It hides the
 * overlay layout of whichever page the callback's listener points to when it runs.
 */
package com.pelmevex.app70702.activity.photo.adapter;

import android.view.View;

public class HideProgressTask implements Runnable {

    public final DownloadCallback downloadCallback;

    public HideProgressTask(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void run() {
        downloadCallback.listener.layout.setVisibility(View.GONE);
    }
}
