/*
 * Holds the settings for a floating button menu: a fold value, two background strings and a list
 * of entries. Each entry has a direct target string, an icon name, a direct type, an icon colour
 * type, an icon colour and a label. Both the outer class and the entry class implement
 * Serializable, so the whole object can be passed as one serialized value. This only works if the
 * list implementation is itself serializable.
 */
package com.pelmevex.app70702.entity;

import java.io.Serializable;
import java.util.List;

public class FloatBtnEntity implements Serializable {

    /**
     * fold : 1
     * bg :
     * unfold_bg :
     * list : [{"direct":"post-nav","icon":"post","direct_type":1,"icon_color_type":1,"icon_color":"#999999","text":"post"},{"direct":"gid-101","icon":"github","direct_type":2,"icon_color_type":1,"icon_color":"#999999","text":"github"}]
     */

    private int fold;
    private String bg;
    private String unfold_bg;
    /**
     * May be null when no list was set, so callers should check before iterating.
     */
    private List<ListEntity> list;

    public int getFold() {
        return fold;
    }

    public void setFold(int fold) {
        this.fold = fold;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getUnfold_bg() {
        return unfold_bg;
    }

    public void setUnfold_bg(String unfold_bg) {
        this.unfold_bg = unfold_bg;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * One menu entry. In the sample, direct_type 1 goes with "post-nav" and direct_type 2 with
     * "gid-101", so direct and direct_type are read together.
     */
    public static class ListEntity implements Serializable {
        /**
         * direct : post-nav
         * icon : post
         * direct_type : 1
         * icon_color_type : 1
         * icon_color : #999999
         * text : post
         */

        private String direct;
        private String icon;
        private int direct_type;
        private int icon_color_type;
        /**
         * A colour string such as "#999999", kept as text rather than a parsed colour int.
         */
        private String icon_color;
        private String text;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getDirect_type() {
            return direct_type;
        }

        public void setDirect_type(int direct_type) {
            this.direct_type = direct_type;
        }

        public int getIcon_color_type() {
            return icon_color_type;
        }

        public void setIcon_color_type(int icon_color_type) {
            this.icon_color_type = icon_color_type;
        }

        public String getIcon_color() {
            return icon_color;
        }

        public void setIcon_color(String icon_color) {
            this.icon_color = icon_color;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
