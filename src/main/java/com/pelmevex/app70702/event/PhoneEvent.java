package com.pelmevex.app70702.event;

/**
 *  绑定手机号事件
 */
public class PhoneEvent {
}
