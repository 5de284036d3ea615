/*
 * Carries one flag for whether the dot shows; it reads false until set.
 */
package com.pelmevex.app70702.event.my;

/**
 * 红包红点事件
 */
public class RedPacketPointEvent {

    private boolean showPoint;

    public boolean isShowPoint() {
        return showPoint;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }
}
