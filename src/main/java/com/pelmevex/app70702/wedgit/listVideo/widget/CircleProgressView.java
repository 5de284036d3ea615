/*
 * Draws a download progress ring. setProgress stores a fraction and invalidates the view. onDraw
 * then paints a full translucent track circle and a white arc whose sweep is 360 × progress. The
 * view is 48dp square unless the layout gives it a fixed size. The ring is inset by half the
 * stroke width so its edges are not clipped.
 */
package com.pelmevex.app70702.wedgit.listVideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress of a video download: a faint ring with a white arc that grows clockwise from the
 * top as setProgress goes from 0 to 1.
 */
public class CircleProgressView extends View {

    private static final int DEFAULT_SIZE_DP = 48;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This 3dp stroke width is shared by the track and the arc, and onDraw relies on that when
        // it insets the radius.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#4DFFFFFF"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
    }

    /**
     * progress is a fraction of the whole; values outside 0..1 are clamped, and NaN (a total of 0)
     * counts as 0.
     */
    public void setProgress(float progress) {
        // Math.min and Math.max pass NaN through unchanged. Without this check, progress would
        // stay NaN and so would the arc's sweep.
        if (Float.isNaN(progress)) {
            progress = 0f;
        }
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is 48dp rounded to the nearest pixel; at density 3 it is 144.5, which becomes 144.
        // resolveSize uses it unless the spec is exact or smaller.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = arcPaint.getStrokeWidth() / 2f;
        // A stroke is centred on its path, so the radius is reduced by half the stroke width. At
        // 144 px with a 9 px stroke, the radius is 72 - 4.5 = 67.5.
        float radius = Math.min(getWidth(), getHeight()) / 2f - half;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, trackPaint);
        // -90° is the top, because 0° points right and angles grow clockwise. A progress of 0.25
        // sweeps 90°, ending at the right-hand side.
        canvas.drawArc(arcBounds, -90f, 360f * progress, false, arcPaint);
    }
}
