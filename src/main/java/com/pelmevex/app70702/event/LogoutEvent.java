package com.pelmevex.app70702.event;

/**
 *  手动离线事件
 */
public class LogoutEvent {
}
