/*
 * Carries the list position of a topic that was unfollowed.
 */
package com.pelmevex.app70702.event.pai;

/**
 * 取消关注派话题
 */
public class PaiTopicUnFollowEvent {

    //位置
    private int position;

    public PaiTopicUnFollowEvent(int position) {
        this.position = position;
    }

    /**
     * Leaves position at 0 until setPosition is called.
     */
    public PaiTopicUnFollowEvent() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
