/*
 * Carries an optional nickname and type string, both null by default.
 */
package com.pelmevex.app70702.event

/**
 * @Description 微信绑定成功通知
 */
class WXBindEvent(WxNickname: String? = null, type: String? = null) {
    var WxNickname: String? = WxNickname
    var type: String? = type
}
