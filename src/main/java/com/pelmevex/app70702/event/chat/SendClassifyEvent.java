/*
 * Carries no fields; creating an instance is the whole payload.
 */
package com.pelmevex.app70702.event.chat;

/**
 * 分类选择提交
 */

public class SendClassifyEvent {

    public SendClassifyEvent() {

    }


}
