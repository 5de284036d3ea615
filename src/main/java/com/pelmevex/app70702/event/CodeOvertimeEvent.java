package com.pelmevex.app70702.event;

/**
 * 验证嘛超时事件
 */
public class CodeOvertimeEvent {
}
