/*
 * Holds a thread's saved reading position: the thread id, the scroll offset and the page number.
 * The three-argument constructor sets all three at once, or the setters set them one at a time.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * Where the reader left a thread: its id, the page's scroll offset and the page number, so the
 * thread screen opens it again at the same place.
 */
public class ForumViewStateEntity implements Serializable {
    private int tid;
    private int scrollY;
    private int page;

    public ForumViewStateEntity() {
    }

    /**
     * No checks are made, so a negative offset or page 0 is kept exactly as given.
     */
    public ForumViewStateEntity(int tid, int scrollY, int page) {
        this.tid = tid;
        this.scrollY = scrollY;
        this.page = page;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
