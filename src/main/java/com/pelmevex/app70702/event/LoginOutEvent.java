package com.pelmevex.app70702.event;

/**
 * 登录跳转登出
 */
public class LoginOutEvent {
}
