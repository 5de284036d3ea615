/*
 * Sets up the Fresco hierarchy once in the constructor: centre-crop scaling and circular rounding
 * with a white border. The border width is the display density in pixels, which equals 1dp. Images
 * load through SimpleDraweeView as usual.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Round avatar with a thin white ring: a Fresco image cropped to a circle with a 1dp white border.
 * Load it with setImageURI.
 */
public class StrokeAvatar extends SimpleDraweeView {

    public StrokeAvatar(Context context) {
        this(context, null);
    }

    public StrokeAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        GenericDraweeHierarchy hierarchy = getHierarchy();
        // Centre-crop fills the circle without stretching images that are not square.
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        hierarchy.setRoundingParams(RoundingParams.asCircle()
                .setBorder(Color.WHITE, getResources().getDisplayMetrics().density));
    }
}
