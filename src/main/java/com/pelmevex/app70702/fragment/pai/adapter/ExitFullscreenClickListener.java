/*
 * Returns a video item from landscape fullscreen to its portrait place in the list, undoing
 * FullscreenClickListener step by step. It reaches the adapter, entity and view holder through
 * that listener's public fields, so the objects that went fullscreen are the ones restored.
 */
package com.pelmevex.app70702.fragment.pai.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.cyrofen.base.util.WindowUtil;
import com.wangjing.utilslibrary.ActivityUtil;

import listener.NoDoubleClickListener;

public class ExitFullscreenClickListener extends NoDoubleClickListener {
    /**
     * The listener whose fullscreen step this one reverses; FullscreenClickListener creates this
     * object and passes itself in.
     */
    public final FullscreenClickListener fullscreenListener;

    public ExitFullscreenClickListener(FullscreenClickListener fullscreenListener) {
        this.fullscreenListener = fullscreenListener;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Clearing the flag comes first because updateVideoLayout at the end reads it; with it
        // false, that method restores the inline bottom margin and reloads the cover.
        fullscreenListener.entity.setFullVideo(false);
        ((NewDetailVideoAdapter.VideoViewHolder) fullscreenListener.viewHolder).tinyButton.setVisibility(View.GONE);
        fullscreenListener.videoHolder.infoLayout.setVisibility(View.VISIBLE);
        fullscreenListener.videoHolder.optionLayout.setVisibility(View.VISIBLE);
        fullscreenListener.videoHolder.bottomLayout.setVisibility(View.VISIBLE);
        fullscreenListener.videoHolder.fullLookButton.setVisibility(View.VISIBLE);
        // Each step calls ActivityUtil.getTopActivity() again, so the top activity must still be
        // the one whose content view holds body.
        WindowUtil.setStatusBarVisible(ActivityUtil.getTopActivity(), true);
        WindowUtil.setNavigationBarVisible(ActivityUtil.getTopActivity(), true);
        ActivityUtil.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup decorView = (ViewGroup) ActivityUtil.getTopActivity().findViewById(android.R.id.content);
        // body must leave the content root before outerParent.addView, because Android throws
        // IllegalStateException when a view that already has a parent is added to another.
        decorView.removeView(((NewDetailVideoAdapter.VideoViewHolder) fullscreenListener.viewHolder).body);
        ((NewDetailVideoAdapter.VideoViewHolder) fullscreenListener.viewHolder).outerParent.addView(((NewDetailVideoAdapter.VideoViewHolder) fullscreenListener.viewHolder).body);
        fullscreenListener.adapter.updateVideoLayout(fullscreenListener.videoHolder, fullscreenListener.videoHolder.entity);
    }

}
