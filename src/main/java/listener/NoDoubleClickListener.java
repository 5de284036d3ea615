/*
 * Subclasses put their action in onNoDoubleClick, and onClick gates it on the monotonic clock.
 */
package listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a click coming within {@link #MIN_CLICK_DELAY_TIME} ms of the one
 * it last passed on, so a quick double tap acts once.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Starting at -1000 lets the very first click pass even if the clock reads 0, since 0 -
     * (-1000) = 1000.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Dropped clicks don't move the mark: clicks at 5000, 5600 and 6000 ms pass, drop and
        // pass.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
