/*
 * Streaming session callback that restarts streaming through StreamingManager on each restart
 * notice and ignores audio-record failures.
 */
package com.pelmevex.app70702.activity.live

import liveutil.StreamingManager
import streaming.StreamingSessionCallback

class RestartStreamListener : StreamingSessionCallback {

    override fun onRecordAudioFailedHandled(code: Int) {
    }

    override fun onRestartStreamingHandled(code: Int) {
        StreamingManager.restartStreaming()
    }
}
