/*
 * Caps the list's measured width at two thirds of the screen width before RecyclerView measures
 * it; width limits from the parent that are narrower than the cap are left unchanged.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A list no wider than a chat bubble: at most two thirds of the screen. */
public class MaxWidthRecyclerView extends RecyclerView {
    public MaxWidthRecyclerView(Context context) {
        super(context);
    }

    public MaxWidthRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int max = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        int width = View.MeasureSpec.getSize(widthSpec);
        // An unbounded spec, or one wider than the cap, becomes AT_MOST the cap. For example, on a
        // 1080 px screen the cap is 720, so EXACTLY 1000 becomes AT_MOST 720 while EXACTLY 500
        // stays as it is.
        if (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED || width > max) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
