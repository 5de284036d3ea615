/*
 * Holds a target user ID and follow flag, defaulting to "0" and 0.
 */
package com.pelmevex.app70702.event

/**
 * 描述：关注某人广播
 */
class FollowGuyEvent {
    constructor()

    constructor(toUid: String, isFollow: Int) {
        this.toUid = toUid
        this.isFollow = isFollow
    }

    //被关注的人的UID
    var toUid: String = "0"
    //关注或者取消关注
    var isFollow = 0
}
