package com.pelmevex.app70702.event;

/**
 * 关闭红包打开的页面
 */
public class CloseRedPacketEvent {
}
