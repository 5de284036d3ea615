/*
 * Holds a nullable CusShareEntity list that starts as null.
 */
package com.pelmevex.app70702.event.webview

import com.pelmevex.app70702.entity.CusShareEntity

/**
 * 分享传递自定义分享icon rul list
 */
class CusShareEvent {
    var list: List<CusShareEntity>? = null
}
