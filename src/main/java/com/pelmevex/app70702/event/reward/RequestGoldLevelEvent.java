package com.pelmevex.app70702.event.reward;

/**
 * 触发请求金币档位事件
 */
public class RequestGoldLevelEvent {
}
