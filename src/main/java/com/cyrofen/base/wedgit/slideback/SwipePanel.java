/*
 * Draws entirely from one progress value in 0..1. setProgress sets it at once, and close(true)
 * animates it to 0 over 200 ms. onDraw turns it into a translucent circle centred on the left edge
 * with a white chevron, both growing with progress. This view does not track touches, so the code
 * that follows the finger must feed setProgress and finish with close.
 */
package com.cyrofen.base.wedgit.slideback;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The edge panel of the swipe-back gesture (BaseActivity.setSlideBack): a half-disc with an arrow
 * that grows out of the screen's edge as the finger drags; once the drag is long enough the
 * screen's listener is told, and close() takes the panel back in.
 */
public class SwipePanel extends View {

    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    /** Told when the user has swiped far enough from the given side. */
    public interface OnSwipeListener {
        void onSwipe(SwipePanel swipePanel, int side);
    }

    /** Told when the user has slid far enough; state is the side slid from. */
    public interface SlideListener {
        void onSlide(SwipePanel swipePanel, int state);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    /** 0 hidden .. 1 fully out. */
    private float progress;
    private ValueAnimator closing;

    public SwipePanel(Context context) {
        super(context);
    }

    public float getProgress() {
        return progress;
    }

    /** How far the panel is out, 0..1. */
    public void setProgress(float progress) {
        // Cancelling first stops an earlier close animation from overwriting the new value on its
        // next frame.
        if (closing != null) {
            closing.cancel();
            closing = null;
        }
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    /** Takes the panel back in, with a short animation or at once. */
    public void close(boolean animated) {
        // Both an immediate close and an already hidden panel go through setProgress, which also
        // cancels any running close.
        if (!animated || progress == 0f) {
            setProgress(0f);
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(progress, 0f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            // This writes the field directly, because setProgress would cancel this very animator.
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        closing = animator;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress <= 0f) {
            return;
        }
        // The centre is at x = 0, so only the right half of the circle shows. For example, a width
        // of 80 and progress 0.5 give radius 40 and alpha 80.
        float radius = getWidth() * progress;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        // Alpha reaches at most 160 of 255, at full progress.
        paint.setColor(Color.argb((int) (160 * progress), 0, 0, 0));
        canvas.drawCircle(0, cy, radius, paint);
        // The chevron points left and is centred at radius / 2. For radius 40, size is 10, the
        // points are (25, cy-10), (15, cy) and (25, cy+10), and the stroke is about 3.3.
        float size = radius / 4f;
        arrow.reset();
        arrow.moveTo(radius / 2f + size / 2f, cy - size);
        arrow.lineTo(radius / 2f - size / 2f, cy);
        arrow.lineTo(radius / 2f + size / 2f, cy + size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2f, size / 3f));
        paint.setColor(Color.WHITE);
        canvas.drawPath(arrow, paint);
    }
}
