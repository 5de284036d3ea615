/*
 * Runnable posted by DownloadCallback.onSuccess. Unless the adapter's activity has been destroyed,
 * it marks the entity finished (state 2). It then reloads the current page's image view from the
 * downloaded file's path.
 */
package com.pelmevex.app70702.activity.photo.adapter;

public class SuccessTask implements Runnable {

    public final DownloadCallback downloadCallback;
    public final String path;

    public SuccessTask(DownloadCallback downloadCallback, String path) {
        this.downloadCallback = downloadCallback;
        this.path = path;
    }

    @Override
    public void run() {
        if (!PhotoSeeAndSaveChatAdapter.getActivity(downloadCallback.listener.adapter).isDestroyed()) {
            downloadCallback.listener.entity.state = 2;
            downloadCallback.listener.imageView.reloadImage(path, false);
        }

    }
}
