package com.pelmevex.app70702.event.gift;

/**
 * 支付成功事件
 */
public class CashSuccessEvent {

}
