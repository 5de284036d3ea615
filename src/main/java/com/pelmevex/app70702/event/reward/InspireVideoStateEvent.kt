package com.pelmevex.app70702.event.reward

/**
 * 激励视频预加载状态回调数据类.
 */
class InspireVideoStateEvent(
    var mTag: String?,
    var result: Int,
    var nonce: String?,
    var loaclError: String?,
    var errorReseaon: String?

)
