/*
 * Handles clicks on one pager page's original-image overlay and holds the adapter, the entity and
 * that page's views. A click starts downloading entity.big_src into the adapter's cache path. It
 * also records the DownloadCallback in adapter.downloads, so a rebuilt page can take that callback
 * over. DownloadCallback and its tasks reach the entity and views only through these fields.
 */
package com.pelmevex.app70702.activity.photo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app70702.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app70702.entity.photo.PhotoPreviewEntity;

import download.PicDownloader;

public class OriginalClickListener implements View.OnClickListener {

    public final PhotoSeeAndSaveChatAdapter adapter;
    public final PhotoPreviewEntity entity;
    public final TextView stateView;
    public final RelativeLayout layout;
    public final PhotoImageView imageView;

    public OriginalClickListener(PhotoSeeAndSaveChatAdapter photoSeeAndSaveChatAdapter, PhotoPreviewEntity entity, TextView stateView, RelativeLayout layout, PhotoImageView imageView) {
        this.adapter = photoSeeAndSaveChatAdapter;
        this.entity = entity;
        this.stateView = stateView;
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // state 0: original not loaded, 1: downloading
        if (entity.state == 0) {
            entity.state = 1;
            stateView.setText("0%");
            String cachePath = adapter.getCachePath(entity.big_src);
            DownloadCallback callback = new DownloadCallback(this);
            adapter.downloads.put(entity, callback);
            PicDownloader.INSTANCE.download(entity.big_src, cachePath, callback);
        }
    }
}
