/*
 * Holds a three-state int that starts at -1. setHide stores any int without checking that it is
 * -1, 0 or 1.
 */
package com.pelmevex.app70702.event.forum;

public class ScrollEvent {
    private int isHide = -1;

    /**
     * -1,正常
     * 0,隐藏
     * 1，显示
     */
    public int isHide() {
        return isHide;
    }

    public void setHide(int hide) {
        isHide = hide;
    }
}
