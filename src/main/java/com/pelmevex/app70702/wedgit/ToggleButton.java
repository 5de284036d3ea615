/*
 * Keeps one boolean, toggleOn, and draws from it each time: the track fills the padded bounds and
 * the knob sits at its left or right end. Taps come through performClick, which flips the state
 * and then notifies the listener. setToggle and its two shortcuts only change the state and
 * redraw.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track (blue when on, grey when off) with a white knob. A tap flips it
 * and tells the ToggleChangeListener; setToggleOn/setToggleOff set it from code without telling.
 */
public class ToggleButton extends View {

    private static final int ON_COLOR = Color.parseColor("#4B8DFF");
    private static final int OFF_COLOR = Color.parseColor("#E5E5E5");

    /**
     * Told the new state after a tap.
     */
    public interface ToggleChangeListener {
        void onToggleChanged(boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean toggleOn;
    private ToggleChangeListener listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnToggleChanged(ToggleChangeListener listener) {
        this.listener = listener;
    }

    public void setToggleOn() {
        setToggle(true);
    }

    public void setToggleOff() {
        setToggle(false);
    }

    public void setToggle(boolean on) {
        // Redraws only on a real change, so repeated setToggleOn calls do nothing.
        if (toggleOn != on) {
            toggleOn = on;
            invalidate();
        }
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener is told, so the listener sees the new value.
        setToggle(!toggleOn);
        if (listener != null) {
            listener.onToggleChanged(toggleOn);
        }
        // super runs any OnClickListener; by then the toggle has already changed.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50×30dp, rounded to whole pixels, unless the parent's spec fixes or caps the
        // size.
        setMeasuredDimension(resolveSize((int) (50 * density + 0.5f), widthMeasureSpec),
                resolveSize((int) (30 * density + 0.5f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        // Half the height gives semicircular ends; e.g. a 30px-high track has radius 15.
        float radius = track.height() / 2f;
        paint.setColor(toggleOn ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(track, radius, radius, paint);
        // The knob is 12% of the radius smaller, so a rim of the track colour shows around it:
        // radius 15 gives a knob radius of 13.2.
        float inset = radius * 0.12f;
        // The knob centre is one radius in from the chosen end, so the knob stays inside the
        // track's rounded end.
        float cx = toggleOn ? track.right - radius : track.left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), radius - inset, paint);
    }
}
