/*
 * Extends BaseJsEvent to carry a page total and a count. Both are fixed when the object is built,
 * since the class has getters but no setters.
 */
package com.pelmevex.app70702.event.post;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * 返回问答模版数据时使用
 */
public class Client_get_totalpageEvent extends BaseJsEvent {
    private int totalpage;
    private int pingnum;
    public Client_get_totalpageEvent(int totalpage, int pingnum) {
        this.totalpage = totalpage;
        this.pingnum = pingnum;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public int getPingnum() {
        return pingnum;
    }
}
