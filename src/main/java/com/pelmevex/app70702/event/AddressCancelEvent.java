package com.pelmevex.app70702.event;

/**
 *  商城地址取消选择
 */
public class AddressCancelEvent {
}
