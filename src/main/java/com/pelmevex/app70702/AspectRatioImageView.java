/*
 * Square image view. The normal ImageView measurement settles the width from the layout params and
 * the parent, and then the height is overridden to match. A grid cell therefore only needs its
 * width fixed.
 */
package com.pelmevex.app70702;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that keeps a fixed width-to-height ratio (1:1): its height follows its measured width.
 */
public class AspectRatioImageView extends AppCompatImageView {

    /** Width divided by height. */
    private static final float ASPECT_RATIO = 1f;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height is the width divided by the ratio, rounded, so with 1f a width of 300 pixels
        // gives a height of 300. The height spec is not consulted, so a fixed height in the layout
        // has no effect.
        setMeasuredDimension(width, Math.round(width / ASPECT_RATIO));
    }
}
