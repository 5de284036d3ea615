/*
 * Detects the keyboard by comparing the window's full height with its visible frame on every
 * global layout, and reports only changes of that height. A static map holds one layout listener
 * per activity, so registering again replaces the old listener.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.WeakHashMap;

/**
 * Tells a screen when the soft keyboard shows or hides: the height it takes from the window
 * (0 when hidden), measured on each layout of the window's content.
 */
public final class SoftInputHelper {
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private static final WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    private SoftInputHelper() {
    }

    public static void setSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        View content = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // The height last reported, starting at 0, so a first layout with the keyboard hidden
            // reports nothing.
            private int last;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int barBottom = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    WindowInsets insets = content.getRootWindowInsets();
                    if (insets != null) {
                        barBottom = insets.getStableInsetBottom();
                    }
                }
                // The stable bottom inset keeps the navigation bar from counting as keyboard. With
                // a root of 2400, a visible bottom of 1500 and a bar of 120, the height is 780.
                // When hidden, a visible bottom of 2280 gives 0, and max clamps any negative
                // result to 0.
                int height = Math.max(0, content.getRootView().getHeight() - visible.bottom - barBottom);
                if (height != last) {
                    last = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        removeSoftInputChangedListener(activity);
        LISTENERS.put(activity, layoutListener);
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void removeSoftInputChangedListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused, the decor view's window token stands in, since hiding needs only a
        // token of this window.
        imm.hideSoftInputFromWindow((focus != null ? focus : activity.getWindow().getDecorView()).getWindowToken(), 0);
    }
}
