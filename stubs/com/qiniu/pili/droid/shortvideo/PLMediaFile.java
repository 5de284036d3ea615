/* Stand-in for the Qiniu Pili short-video SDK's PLMediaFile (its native media code can't run here). */
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * A local video file: its size and bitrate, and a frame at a time (ms), read with the platform's
 * MediaMetadataRetriever; what it can't read is 0 (a frame: an empty bitmap).
 */
public class PLMediaFile {
    private final String path;

    public PLMediaFile(String path) {
        this.path = path;
    }

    public int getVideoWidth() {
        return readInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return readInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    public int getVideoBitrate() {
        return readInt(MediaMetadataRetriever.METADATA_KEY_BITRATE);
    }

    public long getDurationMs() {
        return readInt(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    /** The frame at timeMs (the nearest key frame when keyFrame), scaled to width x height. */
    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean keyFrame, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime(timeMs * 1000,
                    keyFrame ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (RuntimeException e) {
            bitmap = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } else if (width > 0 && height > 0 && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return new PLVideoFrame(bitmap, timeMs);
    }

    private int readInt(int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(key);
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
