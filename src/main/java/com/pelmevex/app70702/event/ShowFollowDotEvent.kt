package com.pelmevex.app70702.event

/**
 * @Description 出现关注tab小红点event
 */
class ShowFollowDotEvent(showType: Int = 0, tabId: Int = 0) {
    /**
     * 出现类型
     */
    var showType = showType
    /**
     * 第几个tab
     */
    var tabId = tabId//第几个tab
}
