package liveutil;

import streaming.StreamingSessionCallback;

/**
 * Stands in for the live-streaming SDK (camera, encoder and push to the streaming server: a device
 * service that can't be had here). It keeps whether a stream and its background music are on, and
 * the session callback; no media leaves the device.
 */
public final class StreamingManager {
    private static boolean streaming;
    private static boolean music;
    private static StreamingSessionCallback callback;

    private StreamingManager() {
    }

    public static void setStreamingSessionCallback(StreamingSessionCallback sessionCallback) {
        callback = sessionCallback;
    }

    public static StreamingSessionCallback getStreamingSessionCallback() {
        return callback;
    }

    public static boolean startStreaming() {
        streaming = true;
        return true;
    }

    public static boolean stopStreaming() {
        streaming = false;
        music = false;
        return true;
    }

    public static boolean restartStreaming() {
        streaming = true;
        return true;
    }

    public static boolean isStreaming() {
        return streaming;
    }

    public static boolean startMusic() {
        music = streaming;
        return music;
    }

    /** Stops the stream's background music; false when none was on. */
    public static boolean stopMusic() {
        boolean wasOn = music;
        music = false;
        return wasOn;
    }
}
