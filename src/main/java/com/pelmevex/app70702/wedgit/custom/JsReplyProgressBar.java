/*
 * Replaces the drawing of a horizontal ProgressBar. onDraw takes the fraction done from
 * getProgress and getMax, paints a translucent rectangle from the top down to the unfinished
 * height, then draws the percentage centered.
 */
package com.pelmevex.app70702.wedgit.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Upload progress drawn over a reply attachment: a dark veil over the part not yet sent (shrinking
 * from the bottom up) with the percentage in the middle. Nothing is drawn once progress reaches
 * max. Uses ProgressBar's setProgress/setMax (max 100 by default).
 */
public class JsReplyProgressBar extends ProgressBar {

    private final Paint maskPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public JsReplyProgressBar(Context context) {
        this(context, null);
    }

    public JsReplyProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style is the determinate one; its drawables are not drawn.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        maskPaint.setColor(Color.parseColor("#80000000"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // invalidate makes the overlay repaint on every progress update.
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int max = getMax();
        int progress = getProgress();
        // The max <= 0 check also avoids dividing by zero.
        if (max <= 0 || progress >= max) {
            return;
        }
        float done = progress / (float) max;
        // At progress 30 of 100, done is 0.3 and the veil covers the top 70% of the height.
        canvas.drawRect(0, 0, getWidth(), getHeight() * (1f - done), maskPaint);
        // Moving the baseline by half of ascent plus descent centers the glyphs vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        // The percentage is truncated, not rounded: 0.999 shows 99%.
        canvas.drawText((int) (done * 100) + "%", getWidth() / 2f, baseline, textPaint);
    }
}
