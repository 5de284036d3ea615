/*
 * Keeps the count as either a running deadline (endAt) or a frozen remainder (stoppedLeft), with
 * running saying which one holds. leftTime reads whichever applies. setTime freezes a new
 * remainder, and start turns it into a deadline when the view is attached. stop turns the deadline
 * back into a remainder on detach. A main-thread Runnable redraws at each whole second, and each
 * draw locks the TextureView's canvas, so nothing shows until the surface is available.
 */
package com.cyrofen.qfui.countdown;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.TextureView;

import java.util.Locale;

/**
 * Count-down clock drawn on a TextureView as HH:mm:ss. {@link #setTime(long)} starts it; it
 * ticks once a second until zero, stops while detached from the window and goes on from where it
 * stopped when attached again, and tells an {@link EasyCountDownListener} what happens.
 */
public class EasyCountDownTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final long TICK_MS = 1000;

    /**
     * Ticks run on the main thread, so listener calls and the shared fields are only touched
     * there.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = leftTime();
            drawTime(left);
            if (left <= 0) {
                // Zeroing the remainder keeps a later re-attach from starting again.
                running = false;
                stoppedLeft = 0;
                if (listener != null) {
                    listener.onCountDownCompleted();
                }
                return;
            }
            // Wakes at the next whole second of the time left, so the display does not drift.
            long untilNextSecond = left % TICK_MS;
            // For example, with 2350 ms left the display shows 00:00:03. The next tick comes in
            // 350 ms, at 2000 ms, which shows 00:00:02. Exactly 3000 ms left waits a full second.
            handler.postDelayed(this, untilNextSecond == 0 ? TICK_MS : untilNextSecond);
        }
    };
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private EasyCountDownListener listener;
    /** SystemClock.elapsedRealtime() at which the count reaches zero, while running. */
    private long endAt;
    /** Time left when stopped, in milliseconds. */
    private long stoppedLeft;
    private boolean running;

    public EasyCountDownTextureView(Context context) {
        this(context, null);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOpaque(false);
        setSurfaceTextureListener(this);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Counts down from milliseconds, at once if the view is on a window, else once it is attached;
     * a time of zero or less is an error and does not start.
     */
    public void setTime(long milliseconds) {
        // Dropping the pending tick stops a count that is already running. The new time then
        // starts from a frozen state, without an onCountDownStop call.
        handler.removeCallbacks(tick);
        // A zero or negative time shows 00:00:00 and reports an error, never completion.
        if (milliseconds <= 0) {
            running = false;
            stoppedLeft = 0;
            drawTime(0);
            if (listener != null) {
                listener.onCountDownTimeError();
            }
            return;
        }
        running = false;
        stoppedLeft = milliseconds;
        drawTime(milliseconds);
        // When detached, onAttachedToWindow will start the count later.
        if (isAttachedToWindow()) {
            start();
        }
    }

    public void setEasyCountDownListener(EasyCountDownListener listener) {
        this.listener = listener;
    }

    private void start() {
        // This makes a second start a no-op and keeps a spent or never-set count from starting.
        if (running || stoppedLeft <= 0) {
            return;
        }
        running = true;
        endAt = SystemClock.elapsedRealtime() + stoppedLeft;
        if (listener != null) {
            listener.onCountDownStart();
        }
        handler.removeCallbacks(tick);
        // Posting rather than waiting a second draws the first value at once.
        handler.post(tick);
    }

    private void stop() {
        if (!running) {
            return;
        }
        handler.removeCallbacks(tick);
        // The remainder must be read before running is cleared, because leftTime only uses endAt
        // while running is true.
        stoppedLeft = leftTime();
        running = false;
        if (listener != null) {
            listener.onCountDownStop(stoppedLeft);
        }
    }

    private long leftTime() {
        // The clamp keeps a late tick from showing negative time.
        return running ? Math.max(0, endAt - SystemClock.elapsedRealtime()) : stoppedLeft;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before super freezes the remainder while the view still holds its state.
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * Draws the time left, rounded up to the second, as HH:mm:ss (hours may pass 24).
     */
    private void drawTime(long left) {
        // Without a surface the draw is skipped. onSurfaceTextureAvailable draws the current value
        // once the surface exists.
        if (!isAvailable()) {
            return;
        }
        Canvas canvas = lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            // Rounds up, so 1 ms shows 00:00:01. For example, 3,725,000 ms is 3725 s, which shows
            // 01:02:05.
            long seconds = (left + TICK_MS - 1) / TICK_MS;
            String text = String.format(Locale.US, "%02d:%02d:%02d",
                    seconds / 3600, seconds / 60 % 60, seconds % 60);
            // The canvas may keep the previous frame, so it is cleared to transparent, which shows
            // through because setOpaque(false) was set.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            textPaint.setTextSize(getHeight() * 0.6f);
            // ascent is negative, so this baseline puts the middle of the glyphs at the view's
            // vertical centre. The text size is 60% of the height.
            float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
        } finally {
            unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        drawTime(leftTime());
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        drawTime(leftTime());
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * What the count-down tells: started, given a time that cannot count, reached zero, and
     * stopped with the time still left.
     */
    public interface EasyCountDownListener {
        void onCountDownStart();

        void onCountDownTimeError();

        void onCountDownCompleted();

        void onCountDownStop(long leftTime);
    }
}
