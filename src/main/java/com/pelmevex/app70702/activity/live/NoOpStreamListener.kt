/*
 * Streaming session callback that ignores both audio-record failures and restart notices.
 */
package com.pelmevex.app70702.activity.live

import streaming.StreamingSessionCallback

class NoOpStreamListener : StreamingSessionCallback {
    override fun onRecordAudioFailedHandled(code: Int) {}
    override fun onRestartStreamingHandled(code: Int) {}
}
