/*
 * Shows a message in a colored text view and hides it SHOW_MILLIS later through a Runnable posted
 * to the view's own message queue.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A warning bar on the sign-up and password forms: hidden until a warning is shown, then shows
 * the text for a short while and hides again. A newer warning replaces the one on show.
 */
public class WarningView extends AppCompatTextView {
    /** How long a warning stays on screen. */
    public static final long SHOW_MILLIS = 2000;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.GONE);
        }
    };

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#FFF5A623"));
        setVisibility(View.GONE);
    }

    public void showWarning(String text) {
        // Removing the pending hide first gives a new warning its full 2000 ms. Without this, the
        // earlier timer would hide the new text early.
        removeCallbacks(hide);
        setText(text);
        setVisibility(View.VISIBLE);
        postDelayed(hide, SHOW_MILLIS);
    }

    /**
     * Same as showWarning under a second name.
     */
    public void show(String text) {
        showWarning(text);
    }
}
