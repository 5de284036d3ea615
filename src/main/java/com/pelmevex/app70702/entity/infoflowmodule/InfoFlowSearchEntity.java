/*
 * Holds only the search bar's text, through one getter and setter pair.
 */
package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * A module entity of the feed, as the server sends it (fastjson fills the fields); the first commit lacks this class.
 */
public class InfoFlowSearchEntity implements Serializable { // generated-by-wt-c
    /** The search bar's hint text. */
    private String text;

    /**
     * Null until set.
     */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
