/*
 * Turns a fetched list of bullet records into barrage entries on the calling dispatcher, then
 * switches to Main to display them. Each bullet whose id the adapter does not already list becomes
 * a LiveBarrageEntity. That entry joins the shared live list only while the status is 1, and it is
 * always filed into activity.barrageMap under its play time in whole seconds. The method also
 * updates the activity's play time and previousTimeKey, which makes it the producer for the state
 * that updateBarrage and the activity read.
 */
package com.pelmevex.app70702.activity.live

import com.pelmevex.app70702.entity.live.LiveBarrageEntity
import com.pelmevex.app70702.entity.live.LiveBulletEntity
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun parseBullets(
    bulletDataEntityList: List<LiveBulletEntity>,
    activity: LookLiveActivity,
    liveData: Ref.ObjectRef<MutableList<LiveBarrageEntity>>
) {
    for (index in bulletDataEntityList.indices) {
        val bulletDataEntity = bulletDataEntityList[index]
        val shownIds = activity.barrageAdapter?.getIdList()
        // A null id list from a missing adapter lets every bullet through.
        if (shownIds == null || !shownIds.contains(bulletDataEntity.id)) {
            var lvStr = ""
            try {
                if (null != bulletDataEntity.user && null != bulletDataEntity.user!!.tags && null != bulletDataEntity.user!!.tags!!.groups
                    && bulletDataEntity.user!!.tags!!.groups!!.size > 0
                ) {
                    // Only the first group tag counts, and it is kept only when it holds "LV" or
                    // "lv", so a tag such as "VIP" leaves lvStr empty.
                    lvStr = bulletDataEntity.user!!.tags!!.groups!![0]?.text ?: ""
                    if (!lvStr.contains("LV") && !lvStr.contains("lv")) {
                        lvStr = ""
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val barrageEntity = LiveBarrageEntity(
                bulletDataEntity.id,
                activity.groupId,
                bulletDataEntity.room_id,
                lvStr,
                bulletDataEntity.user?.username,
                bulletDataEntity.content,
                "",
                "",
                0L,
                bulletDataEntity.user?.uid
            )
            if (activity.liveStatus == 1) {
                liveData.element.add(barrageEntity)
            }
            val playTime = if (bulletDataEntity.play_time == null) 0L else bulletDataEntity.play_time!!
            // Integer division groups bullets by second: play times of 2000 and 2999 ms both map
            // to key 2, and a null play time maps to 0.
            val timeKey = playTime / 1000
            activity.barrageMap[timeKey]?.let {
                it.add(barrageEntity)
                activity.barrageMap[timeKey] = it
            } ?: kotlin.run {
                val temp = mutableListOf<LiveBarrageEntity>()
                temp.add(barrageEntity)
                activity.barrageMap[timeKey] = temp
            }
        }
        // The play time comes from the last bullet in the list, even when that bullet was skipped
        // as already shown.
        if (index == bulletDataEntityList.size - 1) {
            activity.setPlayTime(if (null == bulletDataEntity.play_time) 0L else bulletDataEntity.play_time!!)
        }
    }
    try {
        val playTimeList = ArrayList(activity.barrageMap.keys)
        if (playTimeList.size > 1) {
            // This takes the second-to-last key in the map's iteration order. With keys [0, 2, 5]
            // that is 2, and with a single key previousTimeKey is left unchanged.
            activity.previousTimeKey = playTimeList[playTimeList.size - 2]
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    withContext(Dispatchers.Main) {
        updateBarrage(activity, liveData)
    }
}
