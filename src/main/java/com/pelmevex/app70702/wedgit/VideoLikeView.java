/*
 * Draws a filled heart path that fits the view and plays a chained ViewPropertyAnimator sequence.
 * A scale-up ends by starting a fade, and the fade ends by hiding the view again. The path is
 * rebuilt whenever the size changes. The view measures itself as an 80dp square unless its parent
 * imposes a size.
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
 * The heart that pops up where a video is double-tapped: hidden until playAnimation, which grows
 * it in and then fades it out. Callers place it first with setX/setY.
 */
public class VideoLikeView extends View {

    private static final int DEFAULT_SIZE_DP = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();

    public VideoLikeView(Context context) {
        this(context, null);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF3B5C"));
        // The view starts hidden so that nothing shows before the first playAnimation.
        setVisibility(INVISIBLE);
    }

    /**
     * Shows the heart at its current place: scale 0.3 to 1 in 200 ms, then a 400 ms fade, after
     * which it is INVISIBLE again. A new call restarts it.
     */
    public void playAnimation() {
        // Cancelling stops any running scale or fade. Resetting alpha and scale before showing
        // means a quick second tap restarts from 0.3 instead of continuing a half-faded heart.
        animate().cancel();
        setAlpha(1f);
        setScaleX(0.3f);
        setScaleY(0.3f);
        setVisibility(VISIBLE);
        animate().scaleX(1f).scaleY(1f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The fade waits 100 ms after the grow, so one play lasts about 700 ms in all (200
                // + 100 + 400).
                animate().alpha(0f).setStartDelay(100).setDuration(400).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(INVISIBLE);
                    }
                }).start();
            }
        }).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is 80dp in pixels. resolveSize caps it under an AT_MOST spec and takes an EXACTLY
        // size as given.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The heart fits the largest centered square: for a 200x120 view, s is 120, left is 40 and
        // top is 0.
        float s = Math.min(w, h);
        float left = (w - s) / 2f;
        float top = (h - s) / 2f;
        heart.reset();
        // The path starts at the bottom tip (0.5, 0.9 of s), runs up the left lobe to the notch at
        // (0.5, 0.25), then back down the right lobe. Control points outside 0..1 of s make the
        // lobes bulge wide.
        heart.moveTo(left + s * 0.5f, top + s * 0.9f);
        heart.cubicTo(left - s * 0.25f, top + s * 0.35f, left + s * 0.2f, top - s * 0.1f,
                left + s * 0.5f, top + s * 0.25f);
        heart.cubicTo(left + s * 0.8f, top - s * 0.1f, left + s * 1.25f, top + s * 0.35f,
                left + s * 0.5f, top + s * 0.9f);
        heart.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(heart, paint);
    }
}
