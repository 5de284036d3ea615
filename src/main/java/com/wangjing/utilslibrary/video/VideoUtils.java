/*
 * Reads video metadata through a fresh MediaMetadataRetriever on each call, always released in
 * finally, and turns failures into neutral results (0, null, false) instead of exceptions. Three
 * helpers plan a publish against the same two limits: isVideoNeedCompress decides whether to
 * compress, then getTargetPublishVideoSize and getTargetBitrate pick the output size and bit rate.
 */
package com.wangjing.utilslibrary.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Pair;

import java.io.File;

/**
 * Video files: size, duration, first frame, and the size and bit rate a video is published at.
 */
public final class VideoUtils {
    /** Videos above this bit rate (bits per second) are compressed before publishing. */
    private static final int MAX_PUBLISH_BITRATE = 2_000_000;
    /** Videos bigger than this (bytes) are compressed before publishing. */
    private static final long MAX_PUBLISH_BYTES = 20L * 1024 * 1024;

    /** Told whether a video was saved. */
    public interface OnSaveListener {
        void onSuccess();

        void onFail();
    }

    private VideoUtils() {
    }

    /** Width and height as shown (turned by the video's rotation); 0, 0 when unreadable. */
    public static Pair<Integer, Integer> getVideoSize(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            int w = parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // Rotation 90 or 270 swaps the sides, so a 1920x1080 recording with rotation 90 gives
            // (1080, 1920); missing keys parse to 0.
            return rotation == 90 || rotation == 270 ? new Pair<>(h, w) : new Pair<>(w, h);
        } catch (RuntimeException e) {
            return new Pair<>(0, 0);
        } finally {
            release(r);
        }
    }

    /** The first frame, or null. */
    public static Bitmap getCover(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            // Asks for a frame near time 0; the retriever gives null when it decodes none.
            return r.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(r);
        }
    }

    /** The duration in milliseconds, 0 when unreadable. */
    public static long getDuration(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration key gives 0; a non-numeric one throws NumberFormatException, a
            // RuntimeException, so it also ends as 0.
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(r);
        }
    }

    /** True when the file is too big or its bit rate too high to publish as it is. */
    public static boolean isVideoNeedCompress(String path) {
        // The size check comes first and needs no decoding; a missing file has length 0, passes
        // on, fails in setDataSource and so returns false.
        if (new File(path).length() > MAX_PUBLISH_BYTES) {
            return true;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            // A missing or unparsable bit rate reads as 0, which never exceeds the limit.
            return parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)) > MAX_PUBLISH_BITRATE;
        } catch (RuntimeException e) {
            return false;
        } finally {
            release(r);
        }
    }

    /** The size scaled down (aspect kept, even numbers) so that the shorter side is at most maxShortSide. */
    public static Pair<Integer, Integer> getTargetPublishVideoSize(int width, int height, int maxShortSide) {
        int shortSide = Math.min(width, height);
        // Sizes already small enough, or with a non-positive side, come back unchanged, which also
        // keeps the division below from dividing by zero.
        if (shortSide <= maxShortSide || shortSide <= 0) {
            return new Pair<>(width, height);
        }
        float scale = (float) maxShortSide / shortSide;
        // Example: 1920x1080 with maxShortSide 720 gives scale 0.667 and so 1280x720; 1080x1920
        // with 540 gives 540x960.
        return new Pair<>(even(width * scale), even(height * scale));
    }

    /** The source bit rate, at most the publishing limit. */
    public static int getTargetBitrate(int srcBitrate) {
        // Zero or negative source rates take the limit itself: 0 and 3,000,000 both give
        // 2,000,000, while 1,500,000 stays as it is.
        return srcBitrate <= 0 ? MAX_PUBLISH_BITRATE : Math.min(srcBitrate, MAX_PUBLISH_BITRATE);
    }

    private static int even(float v) {
        int i = Math.round(v);
        // Rounds, then drops an odd remainder: 853.3 rounds to 853 and becomes 852;
        // getTargetPublishVideoSize only passes positive values here.
        return i - (i % 2);
    }

    private static int parseInt(String s) {
        try {
            // Trims before parsing, so " 90" gives 90; null or non-numeric text gives 0.
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void release(MediaMetadataRetriever r) {
        try {
            // Any exception from release is swallowed, so it cannot replace the result already
            // chosen in try or catch.
            r.release();
        } catch (Exception ignored) {
            // already released
        }
    }
}
