/*
 * Shows one original-image download on the chat photo pager, through the OriginalClickListener
 * held in listener. The pager adapter swaps in a new listener when the page is rebuilt. Progress
 * updates write state and text straight into the entity and that listener's views. Success and
 * failure hand their work to ThreadUtil as Runnables.
 */
package com.pelmevex.app70702.activity.photo.adapter;

import androidx.annotation.NonNull;

import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.ThreadUtil;

import download.DownloadListener;

public class DownloadCallback implements DownloadListener {

    /** The listener of the page now showing the entity; a recreated page takes over. */
    public OriginalClickListener listener;

    public DownloadCallback(OriginalClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(@NonNull String message) {
        Logger.logError("PicDownloader............." + message);
        ThreadUtil.getInstance().post(new NoOpTask(this));
    }

    @Override
    public void onProgress(int percent) {
        // At 100 the entity is marked finished and HideProgressTask hides the overlay one second
        // later. Any other value, such as 42, becomes the text "42%".
        if (percent == 100) {
            // state 2: finished
            listener.entity.state = 2;
            listener.stateView.setText("已完成");
            ThreadUtil.getInstance().postDelayed(new HideProgressTask(this), 1000);
        } else {
            String progress = percent + "%";
            // The percentage is kept on the entity so that a page rebuilt while state is still 1
            // can show it again.
            listener.entity.progress = progress;
            listener.stateView.setText(progress);
        }
    }

    @Override
    public void onSuccess(@NonNull String path) {
        ThreadUtil.getInstance().post(new SuccessTask(this, path));
    }
}
