package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round avatar with a thin white ring around it: the image is cropped to the largest centred
 * circle and the ring is drawn on its edge.
 */
public class StrokeAvatar extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float strokeWidth;

    public StrokeAvatar(Context context) {
        this(context, null);
    }

    public StrokeAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.WHITE);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        canvas.drawCircle(cx, cy, radius - strokeWidth / 2f, strokePaint);
    }
}
