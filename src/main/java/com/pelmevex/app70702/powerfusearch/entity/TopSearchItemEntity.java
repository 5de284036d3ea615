package com.pelmevex.app70702.powerfusearch.entity;

import java.io.Serializable;

/**
 * One hot search of the search page's top list, with its badge: subscript is the badge's kind
 * (0: none shown), subscript_text its text, subscript_bg_color its colour ("#RRGGBB" or "RRGGBB").
 */
public class TopSearchItemEntity implements Serializable {
    private Integer subscript;
    private String subscript_text;
    private String subscript_bg_color;

    public Integer getSubscript() {
        return subscript;
    }

    public void setSubscript(Integer subscript) {
        this.subscript = subscript;
    }

    public String getSubscript_text() {
        return subscript_text;
    }

    public void setSubscript_text(String subscript_text) {
        this.subscript_text = subscript_text;
    }

    public String getSubscript_bg_color() {
        return subscript_bg_color;
    }

    public void setSubscript_bg_color(String subscript_bg_color) {
        this.subscript_bg_color = subscript_bg_color;
    }
}
