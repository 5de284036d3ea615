/*
 * Extends BaseJsEvent to carry one callback name string. The constructor sets it, its setter can
 * replace it, and the class holds no other state.
 */
package com.pelmevex.app70702.event.post;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * 传递点赞收藏评论变更参数
 */
public class Client_ping_threadEvent extends BaseJsEvent {
    private String jsCallbackName;

    public Client_ping_threadEvent(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

}
