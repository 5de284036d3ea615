package com.pelmevex.app70702.event.my;

/**
 * 更新MyFragment事件
 */
public class UpdateMyFragmentEvent {
}
