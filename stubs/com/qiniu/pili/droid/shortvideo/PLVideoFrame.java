/* Stand-in for the Qiniu Pili short-video SDK's PLVideoFrame. */
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

/** One frame of a video and its time (ms). */
public class PLVideoFrame {
    private final Bitmap bitmap;
    private final long timestampMs;

    public PLVideoFrame(Bitmap bitmap, long timestampMs) {
        this.bitmap = bitmap;
        this.timestampMs = timestampMs;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }

    public long getTimestampMs() {
        return timestampMs;
    }
}
