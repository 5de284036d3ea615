/*
 * Runnable that holds a DownloadCallback and has an empty run body; DownloadCallback.onFailure
 * posts it after logging the message.
 */
package com.pelmevex.app70702.activity.photo.adapter;

public class NoOpTask implements Runnable {

    public final DownloadCallback downloadCallback;

    public NoOpTask(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void run() {

    }
}
