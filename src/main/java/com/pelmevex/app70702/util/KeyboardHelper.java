/*
 * Each helper holds the activity's decor view and a shown flag. setListener adds a global layout
 * listener that works out the keyboard state on every layout pass and calls the listener only when
 * the state changes. It returns the helper, so the two calls can be chained.
 */
package com.pelmevex.app70702.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard comes up or goes away, by watching how much of the
 * window stays visible (the keyboard takes more than a quarter of the screen).
 */
public final class KeyboardHelper {

    public interface KeyboardListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    private final View root;
    private boolean shown;

    private KeyboardHelper(Activity activity) {
        this.root = activity.getWindow().getDecorView();
    }

    public static KeyboardHelper with(Activity activity) {
        return new KeyboardHelper(activity);
    }

    public KeyboardHelper setListener(final KeyboardListener listener) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                // Example: a 2000-pixel root whose visible frame ends at 1200 leaves 800 pixels
                // hidden, which is more than 500, so the keyboard counts as shown. A height of 0
                // never counts as shown.
                boolean nowShown = height > 0 && height - visible.bottom > height / 4;
                // Only changes fire, so repeated layouts with the keyboard up do not call
                // onKeyboardShow again.
                if (nowShown != shown) {
                    shown = nowShown;
                    if (nowShown) {
                        listener.onKeyboardShow();
                    } else {
                        listener.onKeyboardHide();
                    }
                }
            }
        });
        return this;
    }
}
