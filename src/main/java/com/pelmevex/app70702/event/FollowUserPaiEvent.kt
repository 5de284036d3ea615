/*
 * A data class that pairs an integer user ID with an integer follow state.
 */
package com.pelmevex.app70702.event

data class FollowUserPaiEvent(
        /*被关注人的用户ID*/
        var followUid: Int,
        /*关注状态*/
        var isFollow: Int)
