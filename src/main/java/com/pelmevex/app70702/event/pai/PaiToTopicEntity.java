/*
 * Holds one flag saying whether to jump to a topic; it is false until setTurnToTopic is called.
 */
package com.pelmevex.app70702.event.pai;

/**
 * 跳转话题
 */
public class PaiToTopicEntity {

    private boolean turnToTopic;

    public boolean isTurnToTopic() {
        return turnToTopic;
    }

    public void setTurnToTopic(boolean turnToTopic) {
        this.turnToTopic = turnToTopic;
    }
}
