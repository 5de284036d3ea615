/*
 * Recomputes the image matrix whenever the alignment, the view size or the drawable changes; the
 * matrix takes effect only while the scale type is MATRIX.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image scaled to fill the view's width and kept against one edge: with MATRIX scaling the
 * picture is fitted to the width and aligned to the top or the bottom, so a tall cover shows its
 * lower part under a short header.
 */
public class AlignedImageView extends AppCompatImageView {

    public enum AlignType {
        TOP, BOTTOM
    }

    private AlignType alignType = AlignType.TOP;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    private void applyMatrix() {
        Drawable drawable = getDrawable();
        // Skips work until a scale can be computed: no drawable, another scale type, a view not
        // yet laid out (width 0), or a drawable without intrinsic width. onSizeChanged retries
        // after layout.
        if (drawable == null || getScaleType() != ScaleType.MATRIX || getWidth() == 0
                || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        float scale = (float) getWidth() / drawable.getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        if (alignType == AlignType.BOTTOM) {
            // Example: a view 1080px wide and 400px high with a 540x1000 image gives scale 2, a
            // scaled height of 2000 and a shift of 400 - 2000 = -1600, so the image's bottom 400px
            // show. TOP keeps a shift of 0.
            matrix.postTranslate(0, getHeight() - drawable.getIntrinsicHeight() * scale);
        }
        setImageMatrix(matrix);
    }
}
