package com.pelmevex.app70702.event;

/**
 * 生日事件
 */
public class BirthdayEvent {
}
