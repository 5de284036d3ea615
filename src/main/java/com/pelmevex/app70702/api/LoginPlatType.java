/*
 * Holds the platform identifiers sent as third-party login types: wechat, sinaweibo and qq.
 */
package com.pelmevex.app70702.api;

/**
 * 登录接口用到的第三方平台类型
 */
public class LoginPlatType {

	public static final String PLAT_TYPE_WECHAT = "wechat";
	public static final String PLAT_TYPE_WEIBO = "sinaweibo";
	public static final String PLAT_TYPE_QQ = "qq";
}
