/*
 * Event wrapping one UMessage from the Umeng push library.
 */
package com.pelmevex.app70702.event;

import com.umeng.message.entity.UMessage;

public class UmengDialogEvent {
    private UMessage message;

    /**
     * Leaves message null until setMessage is called.
     */
    public UmengDialogEvent() {
    }

    public UmengDialogEvent(UMessage message) {
        this.message = message;
    }

    public UMessage getMessage() {
        return message;
    }

    public void setMessage(UMessage message) {
        this.message = message;
    }
}
