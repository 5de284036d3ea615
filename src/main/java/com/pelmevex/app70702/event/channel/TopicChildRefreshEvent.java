/*
 * Carries no data; its type alone is the signal, and it has one empty constructor.
 */
package com.pelmevex.app70702.event.channel;

public class TopicChildRefreshEvent {

    public TopicChildRefreshEvent() {
    }
}
