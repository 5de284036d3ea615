package com.pelmevex.app70702.event.reward

/**
 * 激励视频播放状态通知event
 */
class RewardVedioResultEvent(var result: Int, var nonce: String?,var tag:String?)
