/*
 * Holds the page's HTML string and a Params object behind plain accessors; both start null. Params
 * has no import, so it is resolved from this same package.
 */
package com.pelmevex.app70702.entity.forum;

import java.io.Serializable;

/**
 * A thread page as wap/view-thread-advance answers it: the page's HTML (data) and the thread's
 * values the screen reads (params).
 */
public class PostData implements Serializable {
    private String data;
    private Params params;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }
}
