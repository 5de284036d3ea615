/*
 * Subclasses supply onTick and onFinish; the constructor passes the total time and the tick
 * interval, both in milliseconds, straight to CountDownTimer.
 */
package com.pelmevex.app70702.wedgit;

import android.os.CountDownTimer;

/**
 * The app's countdown (the identity check's return timer, the full-screen ad's skip timer): the
 * platform's CountDownTimer, ticking on the main thread.
 */
public abstract class AppCountDownTimer extends CountDownTimer {

    public AppCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
