package com.cyrofen.base.entity.event.my;

/**
 * The outcome of a payment, posted on the app bus: resultCode 9000 is success; orderId is the
 * paid order and tag names the screen that started the payment.
 */
public class PayResultEvent {
    private int resultCode;
    private int orderId;
    private String tag;

    public PayResultEvent(int resultCode, int orderId, String tag) {
        this.resultCode = resultCode;
        this.orderId = orderId;
        this.tag = tag;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getTag() {
        return tag;
    }
}
