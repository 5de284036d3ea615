/*
 * Carries the outcome of sending a gift back toward JavaScript, extending BaseJsEvent. It holds
 * where the gift came from, a success flag, an order id, the data for a dialog and the name of the
 * callback to call. Every field is plain mutable state that starts at null or zero and is filled
 * through setters.
 */
package com.pelmevex.app70702.event.gift;

import com.pelmevex.app70702.base.BaseJsEvent;
import com.pelmevex.app70702.entity.gift.GiftDisplayEntity;
import com.pelmevex.app70702.entity.gift.GiftSourceEntity;

public class GiftResultEvent extends BaseJsEvent {
    /**
     * 礼物来源数据
     */
    private GiftSourceEntity sourceEntity;
    /**
     * 是否赠送成功
     */
    private int isSuccess;
    /**
     * 订单id
     */
    private int orderId;
    /**
     * 弹框数据
     */
    private GiftDisplayEntity displayEntity;
    /**
     * JS返回的回调方法
     */
    private String jsCallbackName;

    /**
     * Success is held as an int, not a boolean, so the code that sets it decides what each value
     * means; it reads 0 until set.
     */
    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public GiftSourceEntity getSourceEntity() {
        return sourceEntity;
    }

    public void setSourceEntity(GiftSourceEntity sourceEntity) {
        this.sourceEntity = sourceEntity;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public GiftDisplayEntity getDisplayEntity() {
        return displayEntity;
    }

    public void setDisplayEntity(GiftDisplayEntity displayEntity) {
        this.displayEntity = displayEntity;
    }

    /**
     * Null until set; the name is returned exactly as it was stored.
     */
    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }
}
