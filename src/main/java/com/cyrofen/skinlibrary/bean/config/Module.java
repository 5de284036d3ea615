/*
 * Holds one tab's settings from the skin configuration: what kind of page it opens, the label it
 * carries, the channel, forum or custom link it points to, and extra display options such as the
 * cloud part, the navigation flag and a floating entrance. MainTabActivity reads the tab name of
 * each module, in list order, to label the bottom tabs. The class is Serializable, so the nested
 * Cloud and FloatEntrance it holds must be Serializable too for a whole module to be passed in a
 * Bundle or written out.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/** One configured tab (module): its type ("forum", "channel", "define", ...), name, target and bar colours. */
public class Module implements Serializable {
    private String type;
    private String tab_name;
    private String channel_id;
    private String forum_id;
    private int define_direct_type;
    private String define_direct_url;
    private Cloud cloud;
    private int show_nav;
    private FloatEntrance float_entrance;
    private String[] bar_color;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getForum_id() {
        return forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public int getDefine_direct_type() {
        return define_direct_type;
    }

    public void setDefine_direct_type(int define_direct_type) {
        this.define_direct_type = define_direct_type;
    }

    public String getDefine_direct_url() {
        return define_direct_url;
    }

    public void setDefine_direct_url(String define_direct_url) {
        this.define_direct_url = define_direct_url;
    }

    public Cloud getCloud() {
        return cloud;
    }

    public void setCloud(Cloud cloud) {
        this.cloud = cloud;
    }

    public int getShow_nav() {
        return show_nav;
    }

    public void setShow_nav(int show_nav) {
        this.show_nav = show_nav;
    }

    public FloatEntrance getFloat_entrance() {
        return float_entrance;
    }

    public void setFloat_entrance(FloatEntrance float_entrance) {
        this.float_entrance = float_entrance;
    }

    /** The bar's colours; none when the settings give none (the page then takes the main colour). */
    public String[] getBar_color() {
        // An empty array stands in for null, so callers can check the length or loop without a
        // null test. When colours were set, the stored array itself comes back, so writing into it
        // changes this module's colours.
        return bar_color == null ? new String[0] : bar_color;
    }

    public void setBar_color(String[] bar_color) {
        this.bar_color = bar_color;
    }
}
