/*
 * Reuses everything InfoFlowIconEntranceAdapter does, with the same entity type and recycled pool,
 * and changes only the view type it reports.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/**
 * Classified information's entrances (module 320): pages of icons like the icon entrance module
 * (201), reported as their own module type. The first commit lacks this class.
 */
public class ClassifyInfoAdapter extends InfoFlowIconEntranceAdapter {

    public ClassifyInfoAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, recycledViewPool);
    }

    @Override
    public int getItemViewType(int viewType) {
        // The argument is ignored: every position reports 320.
        return 320;
    }
}
