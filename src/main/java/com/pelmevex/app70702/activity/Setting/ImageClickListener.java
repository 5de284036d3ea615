/*
 * On click, opens a preview of every credential image, starting at the one tapped.
 */
package com.pelmevex.app70702.activity.Setting;

import android.view.View;

import com.pelmevex.app70702.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app70702.entity.photo.PhotoPreviewEntity;

import java.util.ArrayList;
import java.util.List;

import listener.NoDoubleClickListener;

public class ImageClickListener extends NoDoubleClickListener {
    public final ImageAdapter adapter;
    public final String imageUrl;

    public ImageClickListener(ImageAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // indexOf gives the first match, so with duplicate URLs the preview starts at the first
        // copy. Example: for [a, b, c], tapping b gives index 1.
        int index = adapter.activity.imageUrls.indexOf(imageUrl);
        List<PhotoPreviewEntity> previewEntityList = new ArrayList<>();
        // Every URL from the activity goes into the preview, not just the one tapped, so the user
        // can swipe through all of them.
        for (int i = 0; i < adapter.activity.imageUrls.size(); i++) {
            PhotoPreviewEntity previewEntity = new PhotoPreviewEntity();
            previewEntity.src = adapter.activity.imageUrls.get(i);
            previewEntityList.add(previewEntity);
        }
        // With an empty URL list there is nothing to show, so no preview opens.
        if (previewEntityList.size() > 0) {
            PhotoSeeAndSaveChatActivity.navToActivity(ImageAdapter.getAdapterContext(adapter), previewEntityList, index, true);
        }
    }
}
