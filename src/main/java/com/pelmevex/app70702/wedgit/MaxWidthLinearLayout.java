/*
 * A LinearLayout that limits its measured width to maxWidth pixels. The limit can be set directly
 * or as a share of the screen width; a value of 0 means no limit.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.widget.LinearLayout;

import com.wangjing.utilslibrary.DensityUtil;

public class MaxWidthLinearLayout extends LinearLayout {
    public int maxWidth;
    public int screenWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
        // The screen width is read once, at construction, and setMaxWidthPercent always uses that
        // stored value.
        screenWidth = DensityUtil.getScreenWidth(context);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A maxWidth of 0, the default, leaves measuring fully to LinearLayout.
        if (maxWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            int size = MeasureSpec.getSize(widthMeasureSpec);
            // Each mode keeps its own type but has its size capped. For example, AT_MOST 1080 with
            // maxWidth 720 becomes AT_MOST 720, and EXACTLY stays exact at the smaller size.
            if (mode == MeasureSpec.EXACTLY && size > maxWidth) {
                size = maxWidth;
            }
            if (mode == MeasureSpec.UNSPECIFIED && size > maxWidth) {
                size = maxWidth;
            }
            if (mode == MeasureSpec.AT_MOST && size > maxWidth) {
                size = maxWidth;
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(size, mode);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setMaxWidthPercent(float percent) {
        // For example, a screen width of 1080 and a percent of 0.8 give 864 pixels.
        maxWidth = (int) (screenWidth * percent);
    }

}
