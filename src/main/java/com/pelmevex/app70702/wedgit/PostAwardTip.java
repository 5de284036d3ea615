/*
 * Styles itself entirely in code, so a layout only supplies its text: a 12 dp rounded red
 * background, white 12 sp centered text, and 8 dp by 4 dp padding.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The small bubble over the thread screen's bottom bar that points at a reward ("分享领红包",
 * "点赞有礼"): white text on a rounded red background.
 */
public class PostAwardTip extends AppCompatTextView {

    public PostAwardTip(Context context) {
        this(context, null);
    }

    public PostAwardTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FF4E4E"));
        background.setCornerRadius(12 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER);
        // Paddings scale with density, e.g. density 3 gives 24 px left and right and 12 px top and
        // bottom.
        int h = (int) (8 * density);
        int v = (int) (4 * density);
        setPadding(h, v, h, v);
    }
}
