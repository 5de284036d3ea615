/*
 * Extends BaseJsEvent with three int values: isSeeMaster, supportOrder and replyOrder. Each
 * defaults to 0 and is set through its setter.
 */
package com.pelmevex.app70702.event;

import com.pelmevex.app70702.base.BaseJsEvent;

public class ForumChangeReadStatusEvent extends BaseJsEvent {

    private int isSeeMaster;
    private int supportOrder;
    private int replyOrder;

    public int getIsSeeMaster() {
        return isSeeMaster;
    }

    public void setIsSeeMaster(int isSeeMaster) {
        this.isSeeMaster = isSeeMaster;
    }

    public int getSupportOrder() {
        return supportOrder;
    }

    public void setSupportOrder(int supportOrder) {
        this.supportOrder = supportOrder;
    }

    public int getReplyOrder() {
        return replyOrder;
    }

    public void setReplyOrder(int replyOrder) {
        this.replyOrder = replyOrder;
    }
}
