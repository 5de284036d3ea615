/*
 * Draws a circular progress ring: a full track in one colour with a second-colour arc over it. The
 * arc starts at the top and sweeps clockwise in proportion to progress over max. setMax and
 * setProgress store clamped values and call invalidate. onDraw recomputes the arc from both fields
 * on every draw, so callers may set them in either order.
 */
package com.pelmevex.app70702.wedgit.previewredpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round progress badge of a reading task on the thread screen: a ring that fills as the
 * reading time counts up to the task's goal.
 */
public class CircleTaskProgress extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public CircleTaskProgress(Context context) {
        this(context, null);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 4dp, converted to pixels by screen density; at density 3 that is 12px.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#33000000"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF4E4E"));
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Kept at 1 or more so the division in onDraw never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped into 0..max against the current max, which keeps the sweep between 0 and 360
        // degrees.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // A stroke is centred on its path, so the oval is inset by half the stroke width on every
        // side to keep the ring inside the view; with a 12px stroke the oval runs from 6 to width
        // minus 6.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // drawArc measures angles clockwise from three o'clock, so -90 starts at the top. The
        // sweep is computed in float: progress 30 of max 120 gives 360 × 30 / 120 = 90 degrees, a
        // quarter ring.
        canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
    }
}
