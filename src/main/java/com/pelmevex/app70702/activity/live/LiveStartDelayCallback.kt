/*
 * On onFinish, posts message 100 to the activity's handler unless the activity is stopped.
 */
package com.pelmevex.app70702.activity.live

import liveutil.DensityUtils

class LiveStartDelayCallback(private val activity: StartLiveActivity) : DensityUtils {
    public override fun onFinish() {
        if (!activity.stopped) {
            activity.handler.sendEmptyMessage(100)
        }
    }
}
