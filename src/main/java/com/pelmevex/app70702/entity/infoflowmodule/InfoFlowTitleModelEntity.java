/*
 * Carries only the heading text; title stays null until set, and nothing here trims or checks it.
 */
package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;

/**
 * The data of a section heading row in a feed (e.g. "热门评论" above a video's hot replies).
 */
public class InfoFlowTitleModelEntity implements Serializable {
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
