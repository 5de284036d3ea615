/*
 * Callback that VideoDownloader drives: a start, zero or more progress reports, then one of
 * success, failure or cancel. Local and already cached files go straight to success on the
 * caller's thread, with no start.
 */
package com.pelmevex.app70702.base.VideoDownload;

import okhttp3.Call;

/** What {@link VideoDownloader} reports of one download; calls come on its own thread. */
public abstract class DownloadCallback {

    /** The download started; the call can cancel it. */
    protected abstract void onStartDownload(Call call);

    /** progress of total bytes so far; done once the last byte is in. */
    protected abstract void onDownloadProgress(long progress, long total, boolean done);

    /** The file is complete at this local path. */
    protected abstract void onDownloadSuccess(String localPath);

    protected abstract void onDownloadFailure(String msg);

    /** The download was cancelled. */
    protected abstract void onCancel();
}
