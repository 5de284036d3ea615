/*
 * Puts a landscape video item into fullscreen: it marks the entity, hides the status and
 * navigation bars, switches the top activity to landscape and moves the holder's body view out of
 * its list row into the activity's content root. The list overlays are hidden, and the small exit
 * button is shown and wired to an ExitFullscreenClickListener that reverses each step.
 * NewDetailVideoAdapter creates this listener in onBindViewHolder only for first attachments wider
 * than tall, and passes the same holder as both viewHolder and videoHolder.
 */
package com.pelmevex.app70702.fragment.pai.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.util.WindowUtil;
import com.wangjing.utilslibrary.ActivityUtil;

import listener.NoDoubleClickListener;

public class FullscreenClickListener extends NoDoubleClickListener {
    public final NewDetailVideoAdapter adapter;
    public final PaiNewDetailEntity entity;
    public final RecyclerView.ViewHolder viewHolder;
    public final NewDetailVideoAdapter.VideoViewHolder videoHolder;

    public FullscreenClickListener(NewDetailVideoAdapter adapter, PaiNewDetailEntity entity, RecyclerView.ViewHolder viewHolder, NewDetailVideoAdapter.VideoViewHolder videoHolder) {
        this.adapter = adapter;
        this.entity = entity;
        this.viewHolder = viewHolder;
        this.videoHolder = videoHolder;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Set before updateVideoLayout runs at the end, which zeroes the container's bottom margin
        // only while this flag is true.
        entity.setFullVideo(true);
        WindowUtil.setStatusBarVisible(ActivityUtil.getTopActivity(), false);
        WindowUtil.setNavigationBarVisible(ActivityUtil.getTopActivity(), false);
        ActivityUtil.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // 把视频区域移到页面内容根布局中横屏显示
        ViewGroup decorView = (ViewGroup) ActivityUtil.getTopActivity().findViewById(android.R.id.content);
        ((NewDetailVideoAdapter.VideoViewHolder) viewHolder).outerParent.removeView(((NewDetailVideoAdapter.VideoViewHolder) viewHolder).body);
        decorView.addView(((NewDetailVideoAdapter.VideoViewHolder) viewHolder).body);

        ((NewDetailVideoAdapter.VideoViewHolder) viewHolder).tinyButton.setVisibility(View.VISIBLE);
        videoHolder.infoLayout.setVisibility(View.GONE);
        videoHolder.optionLayout.setVisibility(View.GONE);
        videoHolder.bottomLayout.setVisibility(View.GONE);
        videoHolder.fullLookButton.setVisibility(View.GONE);
        ((NewDetailVideoAdapter.VideoViewHolder) viewHolder).tinyButton.setOnClickListener(new ExitFullscreenClickListener(this));

        adapter.updateVideoLayout(videoHolder, videoHolder.entity);
    }

}
