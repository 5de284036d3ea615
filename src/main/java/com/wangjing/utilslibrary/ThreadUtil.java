/*
 * One process-wide Handler on the main looper, so posts from any thread run on the main thread in
 * the order they were posted. runDelayed behaves exactly like postDelayed.
 */
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, now or after a delay.
 */
public final class ThreadUtil {
    private static final ThreadUtil INSTANCE = new ThreadUtil();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    public static ThreadUtil getInstance() {
        return INSTANCE;
    }

    public void post(Runnable r) {
        handler.post(r);
    }

    public void postDelayed(Runnable r, long delayMillis) {
        handler.postDelayed(r, delayMillis);
    }

    public void runDelayed(Runnable r, long delayMillis) {
        handler.postDelayed(r, delayMillis);
    }

    /**
     * Removes only pending posts of this exact Runnable instance, so callers must keep the
     * reference they posted.
     */
    public void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }
}
