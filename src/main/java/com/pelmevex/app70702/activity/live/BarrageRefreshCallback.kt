/*
 * Each callback sends message 100 to the activity's handler, but only while the barrage is not
 * paused.
 */
package com.pelmevex.app70702.activity.live

import util.DensityUtils

internal class BarrageRefreshCallback(private val activity: LookLiveActivity) : DensityUtils {
    override fun onCallback() {
        if (!activity.barragePaused) {
            activity.mHandler?.sendEmptyMessage(100)
        }
    }
}
