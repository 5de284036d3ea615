package com.pelmevex.app70702.event;

/**
 * Function:修改性别事件
 */
public class GenderEvent {
}
