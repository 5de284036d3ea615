/*
 * One Handler bound to the main looper, created when the class loads, so anything posted through
 * it runs on the main thread, whichever thread posts it.
 */
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-thread handler.
 */
public final class HandlerUtils extends Handler {
    private static final HandlerUtils INSTANCE = new HandlerUtils();

    private HandlerUtils() {
        super(Looper.getMainLooper());
    }

    public static HandlerUtils getInstance() {
        return INSTANCE;
    }
}
