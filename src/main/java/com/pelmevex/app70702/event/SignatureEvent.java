package com.pelmevex.app70702.event;

/**
 * Function:修改签名事件
 */
public class SignatureEvent {
}
