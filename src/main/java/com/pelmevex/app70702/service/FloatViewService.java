package com.pelmevex.app70702.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The floating window that keeps a live room playing after its screen is left. {@link #isPlaying}
 * says whether it plays now; while it does, a live link opens no second room (LiveUrlHandler).
 * The first commit lacks it: a service that marks the window as playing while it runs.
 */
public class FloatViewService extends Service {
    /** Whether the floating window is playing a live room. */
    public static boolean isPlaying = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isPlaying = true;
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        isPlaying = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
