/*
 * Shows one batch of barrage entries and schedules the next bullet fetch, but only while the live
 * status is 1.
 */
package com.pelmevex.app70702.activity.live

import com.pelmevex.app70702.entity.live.LiveBarrageEntity
import kotlin.jvm.internal.Ref
import util.ArithmeticUtil
import util.LiveHelper

internal fun updateBarrage(
    activity: LookLiveActivity,
    liveData: Ref.ObjectRef<MutableList<LiveBarrageEntity>>
) {
    // The barrage task is passed to ArithmeticUtil.clear before anything is shown, even when the
    // status check below then does nothing.
    ArithmeticUtil.clear(activity.barrageTask)
    if (activity.liveStatus != null) {
        if (activity.liveStatus == 1) {
            LiveHelper.showBarrage(
                activity,
                liveData.element,
                activity.barrageAdapter,
                activity.binding.rvChatLooklive,
                activity.mHandler,
                true
            )
            // The handler is nullable, so with no handler the next getBulletData call is never
            // scheduled.
            activity.mHandler?.postDelayed({
                activity.getBulletData()
            }, 10000)
        }
    }
}
