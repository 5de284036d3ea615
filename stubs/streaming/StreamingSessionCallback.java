/*
 * Both callbacks pass only an int code.
 */
package streaming;

/**
 * Stands in for the live-streaming SDK's session callback (a device service that can't be had
 * here): the events the streaming session reports to the live screen.
 */
public interface StreamingSessionCallback {
    void onRecordAudioFailedHandled(int code);

    void onRestartStreamingHandled(int code);
}
