package com.pelmevex.app70702.event;

/**
 *  关闭 活动 24活动
 */
public class CloseRadarActivityEvent {
}
