package com.pelmevex.app70702.event;

/**
 *  极速登录事件
 */
public class QuickLoginEvent {
}
