/*
 * Paints one white path per draw: along the top edge of the padded area from left to right, down
 * to the bottom centre, then closed. The shape stretches with the view, so its proportions come
 * from the layout size.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small filled white triangle pointing down, filling the view's bounds (the arrow under a goods
 * item).
 */
public class TriangleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is fixed; there is no setter or attribute for it.
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // The path object is reused across draws, so it is reset before each rebuild.
        path.reset();
        path.moveTo(left, top);
        path.lineTo(right, top);
        path.lineTo((left + right) / 2f, bottom);
        path.close();
        canvas.drawPath(path, paint);
    }
}
