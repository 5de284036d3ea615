/*
 * Handles one incoming gift event. A gift already known by id is dropped. Otherwise it shows a
 * gift popup unless the sender is the current user, adds the sender to the user strip and scrolls
 * it left, and appends a gift line to the barrage list.
 */
package com.pelmevex.app70702.activity.live

import com.pelmevex.app70702.entity.live.LiveGiftEntity
import user.UserManager
import util.IdUtil
import util.LiveHelper

private fun handleGift(
    giftEntity: LiveGiftEntity,
    activity: LookLiveActivity
) {
    // This early return stops the same gift from producing a second popup and a second chat line.
    if (IdUtil.contains(giftEntity.id, activity.barrageAdapter?.getGiftIds())) {
        return
    }
    // A gift with no sender still shows the popup, and only gifts from the logged-in uid skip it.
    if (giftEntity.send_user == null || UserManager.getInstance().getUid() != giftEntity.send_user!!.uid) {
        LiveHelper.showGift(
            giftEntity.send_user?.avatar,
            giftEntity.send_hint,
            giftEntity.send_user?.username,
            giftEntity.cover,
            giftEntity.num?.toInt(),
            activity.getSupportFragmentManager()
        )
    }
    giftEntity.send_user?.let {
        LiveHelper.addSendUser(activity,
            it, activity.userAdapter, activity.userList)
        activity.scrollToLeft()
    }
    // The level text is the first group tag as sent, without the LV filtering that bullets get.
    val barrageEntity = LiveHelper.createGiftBarrage(
        giftEntity.id,
        giftEntity.room_id,
        giftEntity.send_user?.username,
        giftEntity.send_user?.tags?.groups?.getOrNull(0)?.text,
        giftEntity.send_hint,
        giftEntity.num,
        giftEntity.cover,
        giftEntity.send_user?.uid
    )
    LiveHelper.showBarrage(activity, barrageEntity, activity.barrageAdapter, activity.binding.rvChatLooklive, activity.mHandler)
}
