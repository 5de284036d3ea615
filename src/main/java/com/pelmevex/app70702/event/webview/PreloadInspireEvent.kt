package com.pelmevex.app70702.event.webview

/**
 * 预加载激励视频的唯一性标识
 */
class PreloadInspireEvent(var type: Int = 0,
                          val tag: String? = null,
                          val jsCallbackName: String? = null)
